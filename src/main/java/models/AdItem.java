package models;

/**
 * One advertisement, as read from the server or the Ads table. image is a file name on the
 * ads server.
 */
public class AdItem {
    public int id;
    public int code;
    public int noClick;
    public int clickLimit;
    public int priority;
    public int aShow;
    public double timeStart;
    public double timeLimit;
    public String type;
    public String title;
    public String page;
    public String place;
    public String description;
    public String image;
    public String link;
}

package models;

/**
 * One row of the DataBase table. done is 1 once the item's file has been downloaded.
 */
public class DataBaseItem {
    public int id;
    public int row;
    public int fileSize;
    public int favorite;
    public int done;
    public int dShow;
    public String type;
    public String title;
    public String subtitle;
    public String name;
    public String date;
    public String edition;
    public String description;
    public String fileName;
}

package model;

/**
 * One contact-us message as the server returns it. seen is 1 once the admin has marked it.
 */
public class ContactMessage {
    public int id;
    public int seen;
    public String userName;
    public String email;
    public String note;
    public String appVersion;
    public String mobileInfo;
    public String androidVersion;
    public String date;
}

package models;

/**
 * The registration form. sex starts empty, so an untouched choice can be told apart.
 */
public class UserInfo {
    public String name;
    public String mobile;
    public String email;
    public String presenterMobile;
    public String sex = "";
    public String familiarity;
    public String favorite;
    public String date;
    public String deviceId;
    public String appVersion;
    public String os;
    public String osVersion;
    public int age;
    public int appActive;
}

package models;

/**
 * The app data row of the server: latest version, required version, big news and switches
 * (1 = on).
 */
public class UpdateInfo {
    public int id;
    public int versionCode;
    public int updateVersionCode;
    public int bigNews;
    public int discountActive;
    public int storeActive;
    public int campaign;
    public String versionName;
    public String bigNewsNote;
}

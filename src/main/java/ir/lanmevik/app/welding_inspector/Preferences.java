/*
 * Wraps the private "settings" preference file so that each stored value and its G mirror change
 * together. load must run after G.context is set, which G.onCreate ensures by calling it last.
 * Setters write with apply(), which saves in the background, but update G at once, so readers of G
 * see the new value immediately. Some setters have no G field and only store the flag.
 */
package ir.lanmevik.app.welding_inspector;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stored settings in the "settings" file. Each setter also updates the matching G field, and
 * load() copies every stored value back into G at start-up.
 */
public class Preferences {

    private static SharedPreferences prefs() {
        // Looked up on every call through G.context, so nothing can be called before the
        // application has started.
        return G.context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public static void load() {
        SharedPreferences p = prefs();
        G.databaseVersion = p.getInt("databaseVersion", 0);
        // Missing keys use defaults: ratings are asked for, and "NoVersion" marks that no version
        // was saved yet.
        G.askForRating = p.getBoolean("askForRating", true);
        G.savedVersion = p.getString("savedVersion", "NoVersion");
        // Stored keys differ from G names: "storeActive" feeds storeEnabled, "campaignActive"
        // adsActive, "updateVersionCode" requiredVersion and "versionName" latestVersion.
        G.storeEnabled = p.getBoolean("storeActive", false);
        G.adsActive = p.getBoolean("campaignActive", false);
        G.requiredVersion = p.getInt("updateVersionCode", 0);
        // Uses the installed version name from G.onCreate as the fallback when the server value
        // was never stored.
        G.latestVersion = p.getString("versionName", G.latestVersion);
        G.lastNoticeId = p.getInt("lastNoticeId", 0);
        applyPremium(p.getBoolean("premiumUser", false));
    }

    // Every premium gate of the app follows the one stored flag.
    private static void applyPremium(boolean premium) {
        G.isPremiumUser = premium;
        G.isFullVersion = premium;
        G.isActivated = premium;
        G.hasFullAccess = premium;
        G.adFree = premium;
        G.isActive = premium;
    }

    public static void setDatabaseVersion(int version) {
        prefs().edit().putInt("databaseVersion", version).apply();
        G.databaseVersion = version;
    }

    public static void setAskForRating(boolean ask) {
        prefs().edit().putBoolean("askForRating", ask).apply();
        G.askForRating = ask;
    }

    public static void saveVersion(String version) {
        prefs().edit().putString("savedVersion", version).apply();
        G.savedVersion = version;
    }

    // Marks key as done, e.g. G.settings.downloadKey once the download page was opened.
    public static void save(String key) {
        // Only ever stores true; nothing here clears a key once marked.
        prefs().edit().putBoolean(key, true).apply();
    }

    public static void setPremiumUser(boolean premium) {
        prefs().edit().putBoolean("premiumUser", premium).apply();
        // Both stored and applied, so all six premium fields switch together with the stored flag.
        applyPremium(premium);
    }

    public static void setUserRegistered(boolean registered) {
        // Stored only; no G field mirrors this flag or the ones set by the next four setters.
        prefs().edit().putBoolean("userRegistered", registered).apply();
    }

    public static void setDiscountActive(boolean active) {
        prefs().edit().putBoolean("discountActive", active).apply();
    }

    public static void setStoreActive(boolean active) {
        prefs().edit().putBoolean("storeActive", active).apply();
        G.storeEnabled = active;
    }

    public static void setCampaignActive(boolean active) {
        prefs().edit().putBoolean("campaignActive", active).apply();
        G.adsActive = active;
    }

    public static void setVersionNameChanged(boolean changed) {
        prefs().edit().putBoolean("versionNameChanged", changed).apply();
    }

    public static void setVersionCodeChanged(boolean changed) {
        prefs().edit().putBoolean("versionCodeChanged", changed).apply();
    }

    public static void setUpdateVersionCode(int versionCode) {
        prefs().edit().putInt("updateVersionCode", versionCode).apply();
        G.requiredVersion = versionCode;
    }

    public static void setVersionName(String versionName) {
        prefs().edit().putString("versionName", versionName).apply();
        G.latestVersion = versionName;
    }

    public static void setLastNoticeId(int id) {
        prefs().edit().putInt("lastNoticeId", id).apply();
        G.lastNoticeId = id;
    }
}

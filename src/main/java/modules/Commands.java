/*
 * Groups static helpers that read G's context and paths. initialize must run after G.onCreate,
 * since it needs the folder paths and the context: it makes the folders, opens the database,
 * assigns system typefaces and registers the download callback. The other helpers query the
 * package manager, the connectivity service and build constants, fold Arabic and Persian
 * characters to one form, read the stored user id and post toasts to the main thread.
 */
package modules;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.widget.Toast;

import ir.lanmevik.app.welding_inspector.G;

import java.io.File;
import java.io.IOException;

/**
 * Static helpers used all over the app: start-up work, device and version information, text
 * clean-up and toasts.
 */
public class Commands {

    //----------------------------------- Start-up -------------------------------------------------
    public static void initialize() {
        // mkdirs creates missing parent folders and does nothing for folders that already exist.
        new File(G.tempDir).mkdirs();
        new File(G.imageDir).mkdirs();
        new File(G.downloadPath).mkdirs();

        DataManager.initDatabase();

        // No font files ship with the app, so the system families stand in for the 11 faces.
        G.defaultTypeface = Typeface.DEFAULT;
        G.mainTypeface = Typeface.DEFAULT;
        G.textTypeface = Typeface.DEFAULT;
        G.iconTypeface = Typeface.DEFAULT;
        G.headerTypeface = Typeface.DEFAULT_BOLD;
        G.titleTypeface = Typeface.DEFAULT_BOLD;
        G.priceTypeface = Typeface.DEFAULT_BOLD;
        G.boldTypeface = Typeface.DEFAULT_BOLD;
        G.mediumTypeface = Typeface.create("sans-serif-medium", Typeface.NORMAL);
        G.lightTypeface = Typeface.create("sans-serif-light", Typeface.NORMAL);
        G.ultraLightTypeface = Typeface.create("sans-serif-thin", Typeface.NORMAL);

        // Downloaded ad images are moved from the temp folder to the image folder.
        FileDownloader.initDefaultCallback();
    }

    // Reads the app data (versions, big news, switches) in the background.
    public static void loadData() {
        // Runs AppDataLoader on a new thread each call, so repeated calls start parallel loads.
        new Thread(new AppDataLoader()).start();
    }

    public static void copyAsset(String asset, String destPath) {
        // Creates the destination's folders first; getParentFile is null for a bare file name,
        // which would throw here.
        new File(destPath).getParentFile().mkdirs();
        try {
            // An IOException only prints its trace, so a failed copy is silent to the caller.
            StreamUtils.writeToFile(G.context.getAssets().open(asset), destPath);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    //----------------------------------- Versions -------------------------------------------------
    public static String getAppVersion() {
        try {
            return G.context.getPackageManager().getPackageInfo(G.context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Falls back to "" so callers can concatenate or compare without a null check.
            return "";
        }
    }

    public static int getVersionCode() {
        try {
            return G.context.getPackageManager().getPackageInfo(G.context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    //----------------------------------- Network --------------------------------------------------
    // 2 when a network is connected, 0 otherwise.
    public static int getNetworkState() {
        ConnectivityManager manager = (ConnectivityManager) G.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // No connectivity service or no active connected network both give 0.
        return info != null && info.isConnected() ? 2 : 0;
    }

    public static int getAccessLevel() {
        // Currently the same value as getNetworkState: 2 when connected, 0 otherwise.
        return getNetworkState();
    }

    //----------------------------------- Text -----------------------------------------------------
    // Arabic yeh and kaf become the Persian letters, Persian and Arabic digits become 0-9.
    public static String normalize(String text) {
        StringBuilder builder = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
            if (c == '\u064A') {
                c = '\u06CC';
            } else if (c == '\u0643') {
                c = '\u06A9';
            } else if (c >= '\u06F0' && c <= '\u06F9') {
                c = (char) ('0' + c - '\u06F0');
            } else if (c >= '\u0660' && c <= '\u0669') {
                c = (char) ('0' + c - '\u0660');
            }
            builder.append(c);
        }
        // Also trims the result; a null argument throws when its length is read.
        return builder.toString().trim();
    }

    // A label from an article file: its line breaks become spaces.
    public static String formatText(String text) {
        // Example: "a\nb\n" becomes "a b" after the replace and trim.
        return text.replace("\n", " ").trim();
    }

    public static String getText(int codePoint) {
        // Code points above the basic plane become a two-char surrogate pair.
        return new String(Character.toChars(codePoint));
    }

    public static void showMessage(final String message) {
        // Posting to the main-thread handler lets background threads show toasts.
        G.handler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(G.context, message, Toast.LENGTH_LONG).show();
            }
        });
    }

    //----------------------------------- User and device ------------------------------------------
    // The signed-in user's id; 0 when nobody is signed in.
    public static int getUserId() {
        SharedPreferences prefs = G.context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        // Reads the same "settings" file as Preferences.
        return prefs.getInt("userId", 0);
    }

    public static String getDeviceId() {
        return Settings.Secure.getString(G.context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getOs() {
        return "Android";
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getAndroidVersion() {
        // Returns the same release string as getOsVersion.
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceInfo() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }
}

/*
 * Holds the app-wide state as mutable statics that screens, helpers and callbacks read and write
 * directly. onCreate runs before any screen, so the context, main-thread handler, package data,
 * folder paths and stored settings are ready for Commands.initialize. The installed version is
 * read before Preferences.load because load uses it as the default for latestVersion. checkPremium
 * creates a billing helper on each call, optionally queries owned products, hands the result to
 * the caller's listener and disposes the helper on every path it reaches.
 */
package ir.lanmevik.app.welding_inspector;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;

import billing.IabHelper;
import billing.OnSetupFinishedListener;
import billing.PremiumCheckListener;
import billing.PurchaseQuery;
import billing.PurchaseResult;

import model.ContactMessage;
import models.AdItem;
import models.DataBaseItem;
import models.QuizInfo;
import models.QuizQuestion;
import models.UpdateInfo;

/**
 * The application. Holds the app-wide state as static fields; onCreate fills the folders, the
 * links and the stored settings. Commands.initialize (called by the splash) does the rest.
 */
public class G extends Application {

    /**
     * The application context, set in onCreate; it stays null until then, and every G.context user
     * depends on that order.
     */
    public static Context context;
    /**
     * Bound to the main looper, so anything posted to it runs on the UI thread.
     */
    public static Handler handler;
    /**
     * Written by ActivityEnhanced on create and resume; dialogs attach to it.
     */
    public static Activity currentActivity;
    public static SQLiteDatabase database;
    public static int databaseVersion;

    // Folders, each ending with a separator
    public static String appDirectory;
    public static String tempDir;
    public static String imageDir;
    public static String downloadPath;

    public static Typeface mainTypeface;
    public static Typeface textTypeface;
    public static Typeface headerTypeface;
    public static Typeface titleTypeface;
    public static Typeface iconTypeface;
    public static Typeface priceTypeface;
    public static Typeface boldTypeface;
    public static Typeface mediumTypeface;
    public static Typeface lightTypeface;
    public static Typeface ultraLightTypeface;
    public static Typeface defaultTypeface;

    /**
     * Shared mutable lists; a screen that wraps one in an adapter sees every change another part
     * makes to it.
     */
    public static ArrayList<DataBaseItem> listItems = new ArrayList<DataBaseItem>();
    public static ArrayList<DataBaseItem> downloadedItems = new ArrayList<DataBaseItem>();
    public static ArrayList<DataBaseItem> dataBaseItems = new ArrayList<DataBaseItem>();
    public static ArrayList<DataBaseItem> pendingDataBaseItems = new ArrayList<DataBaseItem>();
    public static DataBaseItem selectedItem;

    public static ArrayList<AdItem> sliderAds = new ArrayList<AdItem>();
    public static ArrayList<AdItem> serviceAds = new ArrayList<AdItem>();
    public static ArrayList<AdItem> otherAds = new ArrayList<AdItem>();
    public static ArrayList<AdItem> downloadedAds = new ArrayList<AdItem>();

    public static ArrayList<QuizQuestion> questions = new ArrayList<QuizQuestion>();
    public static QuizInfo quizInfo = new QuizInfo();

    /**
     * Wrapped directly by the admin screen's adapter, so it must be changed in place, never
     * replaced.
     */
    public static ArrayList<ContactMessage> messages = new ArrayList<ContactMessage>();

    // Filled by the app data request; updateInfoLoaded tells whether it has arrived
    public static UpdateInfo updateInfo = new UpdateInfo();
    public static boolean updateInfoLoaded;
    public static int lastNoticeId;

    public static int versionCode;
    /**
     * Starts as the installed version name, then Preferences.load may replace it with the stored
     * server value.
     */
    public static String latestVersion;
    public static String savedVersion;
    /**
     * Loaded from the "updateVersionCode" preference, defaulting to 0.
     */
    public static int requiredVersion;

    // Read back from Preferences in onCreate
    public static boolean askForRating;
    public static boolean storeEnabled;
    public static boolean adsActive;
    public static boolean isPremiumUser;
    public static boolean adFree;
    public static boolean isFullVersion;
    public static boolean isActivated;
    public static boolean hasFullAccess;
    public static boolean isActive;

    public static String packageName;
    /**
     * Fixed URLs; storeUrl alone is built at runtime from the package name.
     */
    public static String websiteUrl = "http://sampleaccount.example/";
    public static String webPageUrl = "https://www.linkedin.com/in/sampleaccount";
    public static String downloadPageUrl = "http://sampleaccount.example/download";
    public static String storeUrl;
    public static String baseHost = "http://www.app-service.example/";
    public static String publicKey = "BILLING_PUBLIC_KEY_PLACEHOLDER";
    public static String productSku;
    public static String discountCode;
    public static IabHelper iabHelper;

    // String.format patterns for PersianCalendar: (year, month, day) / (hour, minute) / all five
    public static String dateFormat = "%d/%02d/%02d";
    public static String timeFormat = "%02d:%02d";
    public static String dateTimeFormat = "%d/%02d/%02d %02d:%02d";

    /**
     * Holds preference key names; downloadKey is the key Preferences.save marks once the download
     * page was opened.
     */
    public static class Settings {
        public String downloadKey = "downloadPageOpened";
    }

    public static Settings settings = new Settings();

    @Override
    public void onCreate() {
        super.onCreate();

        context = getApplicationContext();
        handler = new Handler(Looper.getMainLooper());
        packageName = getPackageName();
        // Needs packageName, so it is built only after getPackageName above.
        storeUrl = "https://cafebazaar.ir/app/" + packageName;

        // getFilesDir is app-private storage; the subfolders are only named here and are created
        // by Commands.initialize.
        appDirectory = getFilesDir() + "/";
        tempDir = appDirectory + "Temp/";
        imageDir = appDirectory + "Image/";
        downloadPath = appDirectory + "Downloads/";

        // Until the server names a newer version, the installed one counts as the latest.
        try {
            PackageInfo info = getPackageManager().getPackageInfo(packageName, 0);
            versionCode = info.versionCode;
            latestVersion = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // On failure versionCode stays 0 and latestVersion null, which the check below turns
            // into "".
            e.printStackTrace();
        }
        if (latestVersion == null) {
            latestVersion = "";
        }

        // Must be last: load reads through G.context and falls back to the latestVersion just set.
        Preferences.load();
    }

    /**
     * Asks the store which products the user owns. The listener decides and stores the premium
     * flag; with queryInventory false only the store connection is set up.
     */
    public static void checkPremium(final boolean queryInventory, final PremiumCheckListener listener) {
        try {
            // A new helper per call; every path below that reaches the setup callback disposes it.
            final IabHelper helper = new IabHelper(context, publicKey);
            helper.startSetup(new OnSetupFinishedListener() {
                @Override
                public void onIabSetupFinished(PurchaseResult result) {
                    // On setup failure only a log line is written; the caller's listener is never
                    // called.
                    if (!result.isSuccess()) {
                        Log.d("PAYMENT", "Problem setting up In-app Billing: " + result);
                        helper.dispose();
                        return;
                    }
                    // Setup-only mode: the helper is disposed at once and the listener is not
                    // called.
                    if (!queryInventory) {
                        helper.dispose();
                        return;
                    }
                    helper.queryInventoryAsync(new PremiumCheckListener() {
                        @Override
                        public void onQueryInventoryFinished(PurchaseResult result, PurchaseQuery inventory) {
                            // The caller sees the result before the helper is disposed, so it must
                            // finish using the inventory within this call.
                            listener.onQueryInventoryFinished(result, inventory);
                            helper.dispose();
                        }
                    });
                }
            });
        } catch (Exception e) {
            // Any exception from creating or starting the helper is printed and swallowed; the
            // listener is then not called.
            e.printStackTrace();
        }
    }
}

/*
 * Static entry points for the app's local SQLite data and its web-service calls. initDatabase
 * makes sure the bundled database file sits in G.appDirectory, opens it into G.database and adds
 * any missing tables, and loadItems depends on it. The load methods read table rows into
 * DataBaseItem lists. The network methods build form parameters and start background threads or
 * WebRequests, each gated on Commands.getNetworkState() being at least 2, with results coming back
 * through a BooleanCallback.
 */
package modules;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import ir.lanmevik.app.welding_inspector.G;
import ir.lanmevik.app.welding_inspector.Preferences;

import java.io.File;
import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

import callbacks.BooleanCallback;
import models.DataBaseItem;
import models.UpdateInfo;

public class DataManager {


    /**
     * 86400000 ms is 24 hours (24 × 60 × 60 × 1000).
     */
    private static long cacheDuration = 86400000;

    public static void initDatabase() {

        // Any exception from copying, opening or creating tables is only logged. Callers get no
        // signal, and G.database may not have been assigned.
        try {

            File checkFile = new File(G.appDirectory + "WeldingInspector.sqlite");

            // There are three cases. With no file yet, the asset is copied. A file at stored
            // version 4 is opened as is. A file at any other stored version is replaced by a fresh
            // copy of the asset.
            if(!checkFile.exists()) {
                Commands.copyAsset("WeldingInspector.sqlite", G.appDirectory + "WeldingInspector.sqlite");
            } else {
                // This matches the 4 that each copy below records through Preferences, so a file
                // already at 4 keeps its data. Returning here also skips rewriting that
                // preference.
                if(G.databaseVersion == 4) {
                    G.database = SQLiteDatabase.openOrCreateDatabase(G.appDirectory + "WeldingInspector.sqlite", null);
                    createTables();
                    return;
                } else {
                    if(checkFile.exists()) {
                        checkFile.delete();
                        Commands.copyAsset("WeldingInspector.sqlite", G.appDirectory + "WeldingInspector.sqlite");
                    } else {
                        Commands.copyAsset("WeldingInspector.sqlite", G.appDirectory + "WeldingInspector.sqlite");
                    }
                }
            }

            // The version is recorded only after a copy, so the next start takes the version-4
            // branch and keeps the file.
            Preferences.setDatabaseVersion(4);
            // The database is opened after the copy, because opening a path with no file would
            // instead create an empty database.
            G.database = SQLiteDatabase.openOrCreateDatabase(G.appDirectory + "WeldingInspector.sqlite", null);
            createTables();

        } catch (Exception e) {
            Log.i("LOG", "DataBase Create Problem");
            e.printStackTrace();
        }
    }

    //------------------------------------------------- Create Tables ----------------------------
    public static void createTables(){
        //1) Create DataBase Table
        G.database.execSQL("CREATE  TABLE  IF NOT EXISTS 'DataBase' ('id' INTEGER PRIMARY KEY  " +
                        "AUTOINCREMENT  NOT NULL ," +
                        "'type' VARCHAR," +
                        "'row' INTEGER DEFAULT (0) ," +
                        "'title' VARCHAR," +
                        "'subtitle' VARCHAR," +
                        "'name' VARCHAR," +
                        "'date' VARCHAR," +
                        "'edition' VARCHAR," +
                        "'description' TEXT," +
                        "'fileName' VARCHAR," +
                        "'fileSize' INTEGER DEFAULT (1) ," +
                        "'favorite' INTEGER DEFAULT (0) ," +
                        "'done' INTEGER DEFAULT (0) ," +
                        "'dShow' INTEGER DEFAULT (1) )");


        //2) Create Personal Table
        G.database.execSQL("CREATE  TABLE  IF NOT EXISTS 'Personal' ('id' INTEGER PRIMARY KEY  " +
                        "AUTOINCREMENT  NOT NULL ," +
                        "'type' VARCHAR," +
                        "'row' INTEGER DEFAULT (0) ," +
                        "'title' VARCHAR," +
                        "'article' TEXT," +
                        "'link' VARCHAR)");

        //3) Create Ads Table
        G.database.execSQL("CREATE  TABLE  IF NOT EXISTS 'Ads' ('id' INTEGER PRIMARY KEY  " +
                        "AUTOINCREMENT  NOT NULL ," +
                        "'code' INTEGER," +
                        "'type' VARCHAR," +
                        "'page' VARCHAR," +
                        "'place' VARCHAR," +
                        "'title' VARCHAR," +
                        "'description' TEXT," +
                        "'image' VARCHAR," +
                        "'link' VARCHAR," +
                        "'noClick' INTEGER DEFAULT (0) ," +
                        "'clickLimit' INTEGER DEFAULT (0) ," +
                        "'timeStart' INTEGER DEFAULT (0) ," +
                        "'timeLimit' INTEGER DEFAULT (0) ," +
                        "'priority' INTEGER DEFAULT (0) ," +
                        "'aShow' INTEGER DEFAULT (1) )");
    }
    //------------------------------------------------- Load Items From Table --------------------
    public static void loadItems(ArrayList items, String filterType, String filterText) {

        Cursor cursor;
        // The list is cleared first, so it holds only this query's rows. loadDoneItems and
        // DatabaseQueryTask append instead.
        items.clear();

        // A null or empty filterText lists every row of the given type, ordered by id. Otherwise
        // the title or subtitle must contain the text, and that query has no ORDER BY.
        if (filterText == null || filterText.equals("")) {
            // String.valueOf turns a null filterType into the text "null", which then matches only
            // rows whose type is that word.
            cursor = G.database.rawQuery("SELECT * FROM DataBase WHERE type=? ORDER BY id ASC",
                    new String[]{String.valueOf(filterType)});
        } else {

            // Example: filterText "pipe" binds "%pipe%" to both LIKE slots, so a title such as
            // "Pipe Welding" matches, since SQLite LIKE ignores ASCII case by default. A % or _
            // typed by the user acts as a wildcard.
            cursor = G.database.rawQuery("SELECT * FROM DataBase WHERE type=? AND " +
                    "(title LIKE ? OR subtitle LIKE ?)",
                    new String[]{String.valueOf(filterType), "%" + filterText + "%", "%" + filterText + "%"});

        }

        while (cursor.moveToNext()) {
            DataBaseItem item = new DataBaseItem();

            item.id = cursor.getInt(cursor.getColumnIndex("id"));
            item.type = cursor.getString(cursor.getColumnIndex("type"));
            item.row = cursor.getInt(cursor.getColumnIndex("row"));
            item.title = cursor.getString(cursor.getColumnIndex("title"));
            item.subtitle = cursor.getString(cursor.getColumnIndex("subtitle"));
            item.name = cursor.getString(cursor.getColumnIndex("name"));
            item.date = cursor.getString(cursor.getColumnIndex("date"));
            item.edition = cursor.getString(cursor.getColumnIndex("edition"));
            item.description = cursor.getString(cursor.getColumnIndex("description"));
            item.fileName = cursor.getString(cursor.getColumnIndex("fileName"));
            item.fileSize = cursor.getInt(cursor.getColumnIndex("fileSize"));
            item.done = cursor.getInt(cursor.getColumnIndex("done"));
            item.favorite = cursor.getInt(cursor.getColumnIndex("favorite"));
            item.dShow = cursor.getInt(cursor.getColumnIndex("dShow"));


            items.add(item);
        }

        cursor.close();
    }

    /**
     * Appends, without clearing, the rows of tableName whose done column is 1, ordered by id. It
     * uses the passed database rather than G.database, and the table must have every column read
     * below.
     */
    public static void loadDoneItems(SQLiteDatabase database, ArrayList items, String tableName) {

        Cursor cursor;

        // The table name is spliced into the SQL inside single quotes, because an identifier
        // cannot be a bound parameter, so it must be a plain table name.
        cursor = database.rawQuery("SELECT * FROM '" + tableName + "' WHERE done=1 ORDER BY id ASC", null);


        while (cursor.moveToNext()) {
            DataBaseItem item = new DataBaseItem();

            item.id = cursor.getInt(cursor.getColumnIndex("id"));
            item.type = cursor.getString(cursor.getColumnIndex("type"));
            item.row = cursor.getInt(cursor.getColumnIndex("row"));
            item.title = cursor.getString(cursor.getColumnIndex("title"));
            item.subtitle = cursor.getString(cursor.getColumnIndex("subtitle"));
            item.name = cursor.getString(cursor.getColumnIndex("name"));
            item.date = cursor.getString(cursor.getColumnIndex("date"));
            item.edition = cursor.getString(cursor.getColumnIndex("edition"));
            item.description = cursor.getString(cursor.getColumnIndex("description"));
            item.fileName = cursor.getString(cursor.getColumnIndex("fileName"));
            item.fileSize = cursor.getInt(cursor.getColumnIndex("fileSize"));
            item.favorite = cursor.getInt(cursor.getColumnIndex("favorite"));
            item.done = cursor.getInt(cursor.getColumnIndex("done"));
            item.dShow = cursor.getInt(cursor.getColumnIndex("dShow"));

            items.add(item);
        }

        cursor.close();
    }
    /**
     * Returns the started thread at once. items is filled from it, so readers join it before
     * reading the list.
     */
    public static Thread queryTableAsync(final SQLiteDatabase database, final ArrayList items,
                                       final String tableName) {

        // The new thread runs an unfiltered SELECT over tableName and appends to items. Nothing
        // here waits for it.
        Thread thread = new Thread(new DatabaseQueryTask(database, tableName, items));
        thread.start();
        return thread;
    }

    //----------------------------- Contact Us Send Manager ------------------------------------------
    public static void sendContactAction(String action, int id, BooleanCallback callback) {

        // Returns without calling back when getNetworkState() is below 2.
        if (Commands.getNetworkState() < 2) {
            return;
        }

        // The task runs off the caller's thread. Its outcome reaches callback through the handler
        // posts in ContactUsCallback.
        new Thread(new ContactUsTask(callback, id, action)).start();
    }
    //----------------------------------- Network Requests -------------------------------------------

    public static void sendRequest(String field, int level, String language, int questionNo, BooleanCallback callback) {

        // As in sendContactAction, an offline state returns with no callback and leaves
        // G.questions untouched.
        if (Commands.getNetworkState() < 2) {
            return;
        }

        // The list is cleared on the caller's thread before the fetch thread starts, so the fetch
        // never sees the old questions.
        G.questions.clear();

        new Thread(new QuizFetchTask(callback, field, level, language, questionNo)).start();
    }

    //----------------------------------- Check For Update ---------------------------------------------------
    public static void checkForUpdate(String action, UpdateInfo updateInfo, BooleanCallback callback) {

        WebRequest request = new WebRequest();
        ArrayList nameValuePairs = new ArrayList();
        RelayCallback relayCallback = new RelayCallback(callback);
        // Each value is sent as text through string concatenation, so a null field is sent as
        // "null".
        nameValuePairs.add(new BasicNameValuePair("id", "" + updateInfo.id));
        nameValuePairs.add(new BasicNameValuePair("VersionCode", "" + updateInfo.versionCode));
        nameValuePairs.add(new BasicNameValuePair("VersionName", "" + updateInfo.versionName));
        nameValuePairs.add(new BasicNameValuePair("UpdateVC", "" + updateInfo.updateVersionCode));
        nameValuePairs.add(new BasicNameValuePair("BigNews", "" + updateInfo.bigNews));
        nameValuePairs.add(new BasicNameValuePair("BigNewsNote", "" + updateInfo.bigNewsNote));

        // Only "Update" sends anything; any other action returns without a request or a callback.
        // readUrl does its own network check and posts without reading a body.
        if (action.equals("Update")) {
            request.setListener(relayCallback).readUrl("http://www.app-service.example/serviceWI.php?action=updateBAData", nameValuePairs);
        }
    }
}

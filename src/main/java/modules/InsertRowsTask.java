/*
 * Writes a list of DataBaseItem objects into the named table on its own thread, inside one
 * non-exclusive transaction, and posts code 21 to dataDlsListener once every row is in.
 */
package modules;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import ir.lanmevik.app.welding_inspector.G;

import java.util.ArrayList;
import java.util.Iterator;

import models.DataBaseItem;

class InsertRowsTask implements Runnable {
    final AdsDownloader downloader;
    final SQLiteDatabase database;
    final ArrayList items;
    final String table;

    InsertRowsTask(AdsDownloader adsDownloader, SQLiteDatabase database, ArrayList items, String table) {
        this.downloader = adsDownloader;
        this.database = database;
        // The list is kept by reference, so when it is G.pendingDataBaseItems it must not be
        // cleared before run finishes.
        this.items = items;
        this.table = table;
    }

    @Override
    public void run() {
        this.database.beginTransactionNonExclusive();
        try {
            Iterator it = this.items.iterator();
            while (it.hasNext()) {
                // The list is raw, so every element must be a DataBaseItem; any other type throws
                // here and lands in the catch below.
                DataBaseItem dataBaseItem = (DataBaseItem) it.next();
                ContentValues contentValues = new ContentValues();
                contentValues.put("id", Integer.valueOf(dataBaseItem.id));
                contentValues.put("type", dataBaseItem.type);
                contentValues.put("row", Integer.valueOf(dataBaseItem.row));
                contentValues.put("title", dataBaseItem.title);
                contentValues.put("subtitle", dataBaseItem.subtitle);
                contentValues.put("name", dataBaseItem.name);
                contentValues.put("date", dataBaseItem.date);
                contentValues.put("edition", dataBaseItem.edition);
                contentValues.put("description", dataBaseItem.description);
                contentValues.put("fileName", dataBaseItem.fileName);
                contentValues.put("fileSize", Integer.valueOf(dataBaseItem.fileSize));
                contentValues.put("favorite", Integer.valueOf(dataBaseItem.favorite));
                contentValues.put("done", Integer.valueOf(dataBaseItem.done));
                contentValues.put("dShow", Integer.valueOf(dataBaseItem.dShow));
                // insert reports a rejected row by returning -1 rather than throwing, and the
                // result is ignored, so the loop carries on.
                this.database.insert(this.table, null, contentValues);
            }
            this.database.setTransactionSuccessful();
            // Posted only when the loop completes. On an exception nothing is posted, the listener
            // hears no outcome, and endTransaction without setTransactionSuccessful rolls back
            // every row of the batch.
            G.handler.post(new NotifyRowsInsertedTask(this));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            this.database.endTransaction();
        }
    }
}

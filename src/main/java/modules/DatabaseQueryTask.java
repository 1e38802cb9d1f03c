/*
 * Runnable behind DataManager.queryTableAsync. It reads every row of one table, ordered by id,
 * into DataBaseItem objects appended to a list the caller supplies. It runs on its own thread with
 * the database it was given, and the table must have all the DataBase columns read below.
 */
package modules;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import models.DataBaseItem;

final class DatabaseQueryTask implements Runnable {
    final SQLiteDatabase database;
    final String tableName;
    final ArrayList items;

    DatabaseQueryTask(SQLiteDatabase db, String tableName, ArrayList items) {
        database = db;
        this.tableName = tableName;
        this.items = items;
    }

    @Override
    public void run() {
        // The table name is placed inside single quotes in the SQL text, since an identifier
        // cannot be a bound parameter; SQLite still resolves the quoted name as the table.
        Cursor cursor = database.rawQuery("SELECT * FROM '" + tableName + "' ORDER BY id ASC", null);


        // Appends without clearing, so repeated runs duplicate rows. The list is written from this
        // thread, which readers join before reading it.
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

        // The list is complete from this point, and this is what a join on the thread waits for.
        cursor.close();
    }
}

/*
 * Writes every ad in G.downloadedAds to the Ads table in one non-exclusive transaction on its own
 * thread. It runs after saveAds has deleted the rows with positive ids, and posts
 * NotifyAdsSavedTask once all inserts are done.
 */
package modules;

import android.content.ContentValues;

import ir.lanmevik.app.welding_inspector.G;

import java.util.Iterator;

import models.AdItem;

class SaveAdsTask implements Runnable {
    final AdsDownloader downloader;

    SaveAdsTask(AdsDownloader adsDownloader) {
        this.downloader = adsDownloader;
    }

    @Override
    public void run() {
        G.database.beginTransactionNonExclusive();
        try {
            Iterator it = G.downloadedAds.iterator();
            while (it.hasNext()) {
                AdItem adItem = (AdItem) it.next();
                ContentValues contentValues = new ContentValues();
                contentValues.put("id", Integer.valueOf(adItem.id));
                contentValues.put("code", Integer.valueOf(adItem.code));
                contentValues.put("type", adItem.type);
                contentValues.put("page", adItem.page);
                contentValues.put("place", adItem.place);
                contentValues.put("title", adItem.title);
                contentValues.put("description", adItem.description);
                contentValues.put("image", adItem.image);
                contentValues.put("link", adItem.link);
                contentValues.put("noClick", Integer.valueOf(adItem.noClick));
                contentValues.put("clickLimit", Integer.valueOf(adItem.clickLimit));
                contentValues.put("timeStart", Double.valueOf(adItem.timeStart));
                contentValues.put("timeLimit", Double.valueOf(adItem.timeLimit));
                contentValues.put("priority", Integer.valueOf(adItem.priority));
                contentValues.put("aShow", Integer.valueOf(adItem.aShow));
                // A row that SQLite rejects makes insert return -1 rather than throw, so the loop
                // goes on.
                G.database.insert("Ads", null, contentValues);
            }
            G.database.setTransactionSuccessful();
            // Posted only when every item went through the loop without an exception; otherwise
            // endTransaction rolls the batch back.
            G.handler.post(new NotifyAdsSavedTask(this));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            G.database.endTransaction();
            // The downloaded list is cleared whether or not the transaction committed, so the next
            // refresh starts with it empty; the slider, service and other lists are untouched.
            G.downloadedAds.clear();
        }
    }
}

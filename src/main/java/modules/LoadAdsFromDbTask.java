/*
 * Reads every row of the local Ads table in ascending id order back into AdItem objects. Each one
 * is added to G.sliderAds, G.serviceAds or G.otherAds by its type, using the same rule AdsParser
 * applies to fresh data. It runs on its own thread and posts no code when done, so the ad chain
 * ends here.
 */
package modules;

import android.database.Cursor;

import ir.lanmevik.app.welding_inspector.G;

import models.AdItem;

class LoadAdsFromDbTask implements Runnable {
    final AdsDownloader downloader;

    LoadAdsFromDbTask(AdsDownloader adsDownloader) {
        this.downloader = adsDownloader;
    }

    @Override
    public void run() {
        // The lists are appended to, not cleared, so any items already in them stay.
        Cursor cursor = G.database.rawQuery("SELECT * FROM 'Ads' ORDER BY id ASC", null);
        while (cursor.moveToNext()) {
            AdItem adItem = new AdItem();
            adItem.id = cursor.getInt(cursor.getColumnIndex("id"));
            adItem.code = cursor.getInt(cursor.getColumnIndex("code"));
            // type must not be null, because the sorting line below calls equals on it.
            adItem.type = cursor.getString(cursor.getColumnIndex("type"));
            adItem.page = cursor.getString(cursor.getColumnIndex("page"));
            adItem.place = cursor.getString(cursor.getColumnIndex("place"));
            adItem.title = cursor.getString(cursor.getColumnIndex("title"));
            adItem.description = cursor.getString(cursor.getColumnIndex("description"));
            adItem.image = cursor.getString(cursor.getColumnIndex("image"));
            adItem.link = cursor.getString(cursor.getColumnIndex("link"));
            adItem.noClick = cursor.getInt(cursor.getColumnIndex("noClick"));
            adItem.clickLimit = cursor.getInt(cursor.getColumnIndex("clickLimit"));
            adItem.timeStart = cursor.getDouble(cursor.getColumnIndex("timeStart"));
            adItem.timeLimit = cursor.getDouble(cursor.getColumnIndex("timeLimit"));
            adItem.priority = cursor.getInt(cursor.getColumnIndex("priority"));
            adItem.aShow = cursor.getInt(cursor.getColumnIndex("aShow"));
            (adItem.type.equals("Slider") ? G.sliderAds : adItem.type.equals("Service") ? G.serviceAds : G.otherAds).add(adItem);
        }
        cursor.close();
    }
}

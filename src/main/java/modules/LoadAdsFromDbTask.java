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
        Cursor rawQuery = G.database.rawQuery("SELECT * FROM 'Ads' ORDER BY id ASC", null);
        while (rawQuery.moveToNext()) {
            AdItem adItem = new AdItem();
            adItem.id = rawQuery.getInt(rawQuery.getColumnIndex("id"));
            adItem.code = rawQuery.getInt(rawQuery.getColumnIndex("code"));
            adItem.type = rawQuery.getString(rawQuery.getColumnIndex("type"));
            adItem.page = rawQuery.getString(rawQuery.getColumnIndex("page"));
            adItem.place = rawQuery.getString(rawQuery.getColumnIndex("place"));
            adItem.title = rawQuery.getString(rawQuery.getColumnIndex("title"));
            adItem.description = rawQuery.getString(rawQuery.getColumnIndex("description"));
            adItem.image = rawQuery.getString(rawQuery.getColumnIndex("image"));
            adItem.link = rawQuery.getString(rawQuery.getColumnIndex("link"));
            adItem.noClick = rawQuery.getInt(rawQuery.getColumnIndex("noClick"));
            adItem.clickLimit = rawQuery.getInt(rawQuery.getColumnIndex("clickLimit"));
            adItem.timeStart = rawQuery.getDouble(rawQuery.getColumnIndex("timeStart"));
            adItem.timeLimit = rawQuery.getDouble(rawQuery.getColumnIndex("timeLimit"));
            adItem.priority = rawQuery.getInt(rawQuery.getColumnIndex("priority"));
            adItem.aShow = rawQuery.getInt(rawQuery.getColumnIndex("aShow"));
            (adItem.type.equals("Slider") ? G.sliderAds : adItem.type.equals("Service") ? G.serviceAds : G.otherAds).add(adItem);
        }
        rawQuery.close();
    }
}

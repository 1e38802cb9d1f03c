/*
 * Turns the ad service's JSON array into AdItem objects. Each item is placed in G.sliderAds,
 * G.serviceAds or G.otherAds by its type, and also collected in G.downloadedAds so that
 * SaveAdsTask can write it. Outcomes go back to AdsDownloader.adsListener through G.handler: code
 * 21 after a full parse, stateError on bad JSON or any other exception, and stateNetworkError from
 * onError.
 */
package modules;

import ir.lanmevik.app.welding_inspector.G;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import models.AdItem;

class AdsParser implements ResponseListener {
    final AdsDownloader downloader;

    @Override
    public void onResult(boolean success) {
    }

    AdsParser(AdsDownloader adsDownloader) {
        this.downloader = adsDownloader;
    }

    @Override
    public void onError(int errorCode) {
        G.handler.post(new NotifyAdsNetworkErrorTask(this));
    }

    @Override
    public void onData(String response) {
        // A null response returns without posting anything, so the ad chain stops with no state
        // code at all.
        if (response == null) {
            return;
        }
        try {
            JSONArray jsonArray = new JSONArray(response);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                AdItem adItem = new AdItem();
                adItem.id = jsonObject.getInt("id");
                adItem.code = jsonObject.getInt("code");
                adItem.type = jsonObject.getString("type");
                adItem.title = jsonObject.getString("title");
                adItem.page = jsonObject.getString("page");
                adItem.place = jsonObject.getString("place");
                adItem.title = jsonObject.getString("title");
                adItem.description = jsonObject.getString("description");
                adItem.image = jsonObject.getString("image");
                adItem.link = jsonObject.getString("link");
                adItem.noClick = jsonObject.getInt("noClick");
                adItem.clickLimit = jsonObject.getInt("clickLimit");
                adItem.timeStart = jsonObject.getDouble("timeStart");
                adItem.timeLimit = jsonObject.getDouble("timeLimit");
                adItem.priority = jsonObject.getInt("priority");
                adItem.aShow = jsonObject.getInt("aShow");
                FileDownloader.downloadIfMissing(adItem.image);
                (adItem.type.equals("Slider") ? G.sliderAds : adItem.type.equals("Service") ? G.serviceAds : G.otherAds).add(adItem);
                G.downloadedAds.add(adItem);
            }
            // Reached only when every element parsed. If one element lacks a key, the items before
            // it stay in the lists, and the error code makes AdsListener add the cached ads on top
            // of them.
            G.handler.post(new NotifyAdsParsedTask(this));
        } catch (JSONException e) {
            G.handler.post(new NotifyAdsJsonErrorTask(this));
            e.printStackTrace();
        } catch (Exception unused) {
            // Any exception other than a JSON error reports the same stateError.
            G.handler.post(new NotifyAdsErrorTask(this));
        }
    }
}

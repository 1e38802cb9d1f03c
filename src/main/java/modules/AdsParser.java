package modules;

import ir.lanmevik.app.welding_inspector.G;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import models.AdItem;

class AdsParser implements ResponseListener {
    final AdsDownloader downloader;

    @Override
    public void onResult(boolean z) {
    }

    AdsParser(AdsDownloader adsDownloader) {
        this.downloader = adsDownloader;
    }

    @Override
    public void onError(int errorCode) {
        G.handler.post(new NotifyAdsNetworkErrorTask(this));
    }

    @Override
    public void onData(String str) {
        if (str == null) {
            return;
        }
        try {
            JSONArray jSONArray = new JSONArray(str);
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                AdItem adItem = new AdItem();
                adItem.id = jSONObject.getInt("id");
                adItem.code = jSONObject.getInt("code");
                adItem.type = jSONObject.getString("type");
                adItem.title = jSONObject.getString("title");
                adItem.page = jSONObject.getString("page");
                adItem.place = jSONObject.getString("place");
                adItem.title = jSONObject.getString("title");
                adItem.description = jSONObject.getString("description");
                adItem.image = jSONObject.getString("image");
                adItem.link = jSONObject.getString("link");
                adItem.noClick = jSONObject.getInt("noClick");
                adItem.clickLimit = jSONObject.getInt("clickLimit");
                adItem.timeStart = jSONObject.getDouble("timeStart");
                adItem.timeLimit = jSONObject.getDouble("timeLimit");
                adItem.priority = jSONObject.getInt("priority");
                adItem.aShow = jSONObject.getInt("aShow");
                FileDownloader.downloadIfMissing(adItem.image);
                (adItem.type.equals("Slider") ? G.sliderAds : adItem.type.equals("Service") ? G.serviceAds : G.otherAds).add(adItem);
                G.downloadedAds.add(adItem);
            }
            G.handler.post(new NotifyAdsParsedTask(this));
        } catch (JSONException e) {
            G.handler.post(new NotifyAdsJsonErrorTask(this));
            e.printStackTrace();
        } catch (Exception unused) {
            G.handler.post(new NotifyAdsErrorTask(this));
        }
    }
}

package modules;

import ir.lanmevik.app.welding_inspector.G;
import ir.lanmevik.app.welding_inspector.Preferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import models.UpdateInfo;

class VersionInfoParser implements ResponseListener {
    final AppDataLoader loader;

    @Override
    public void onError(int errorCode) {
    }

    @Override
    public void onResult(boolean z) {
    }

    VersionInfoParser(AppDataLoader appDataLoader) {
        this.loader = appDataLoader;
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
                UpdateInfo updateInfo = new UpdateInfo();
                updateInfo.id = jSONObject.getInt("id");
                updateInfo.versionCode = jSONObject.getInt("VersionCode");
                updateInfo.versionName = jSONObject.getString("VersionName");
                updateInfo.updateVersionCode = jSONObject.getInt("UpdateVC");
                updateInfo.bigNews = jSONObject.getInt("BigNews");
                updateInfo.bigNewsNote = jSONObject.getString("BigNewsNote");
                updateInfo.discountActive = jSONObject.getInt("DiscountActive");
                updateInfo.storeActive = jSONObject.getInt("StoreActive");
                updateInfo.campaign = jSONObject.getInt("campaign");
                G.updateInfo = updateInfo;
                Preferences.setDiscountActive(G.updateInfo.discountActive == 1);
                Preferences.setStoreActive(G.updateInfo.storeActive == 1);
                Preferences.setUpdateVersionCode(G.updateInfo.updateVersionCode);
                Preferences.setCampaignActive(G.updateInfo.campaign == 1);
                if (!G.updateInfo.versionName.matches(Commands.getAppVersion())) {
                    Preferences.setVersionNameChanged(true);
                } else {
                    Preferences.setVersionNameChanged(false);
                }
                Preferences.setVersionName(G.updateInfo.versionName);
                if (G.updateInfo.versionCode != G.versionCode) {
                    Preferences.setVersionCodeChanged(true);
                }
            }
            G.updateInfoLoaded = true;
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception unused) {
        }
    }
}

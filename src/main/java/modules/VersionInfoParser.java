/*
 * Reads the version-info response, a JSON array, into UpdateInfo objects. Each one is stored in
 * G.updateInfo and its flags and version values are copied into Preferences, after which
 * G.updateInfoLoaded is set. onError and onResult do nothing, so a failed request leaves every
 * value as it was.
 */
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
    public void onResult(boolean success) {
    }

    VersionInfoParser(AppDataLoader appDataLoader) {
        this.loader = appDataLoader;
    }

    @Override
    public void onData(String response) {
        if (response == null) {
            return;
        }
        try {
            JSONArray jsonArray = new JSONArray(response);
            // Every element overwrites G.updateInfo and the preferences, so when there are several
            // elements the last one wins.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                UpdateInfo updateInfo = new UpdateInfo();
                updateInfo.id = jsonObject.getInt("id");
                updateInfo.versionCode = jsonObject.getInt("VersionCode");
                updateInfo.versionName = jsonObject.getString("VersionName");
                updateInfo.updateVersionCode = jsonObject.getInt("UpdateVC");
                updateInfo.bigNews = jsonObject.getInt("BigNews");
                updateInfo.bigNewsNote = jsonObject.getString("BigNewsNote");
                updateInfo.discountActive = jsonObject.getInt("DiscountActive");
                updateInfo.storeActive = jsonObject.getInt("StoreActive");
                updateInfo.campaign = jsonObject.getInt("campaign");
                G.updateInfo = updateInfo;
                // The integer flags count as on only when they equal exactly 1; any other value,
                // such as 2, turns them off.
                Preferences.setDiscountActive(G.updateInfo.discountActive == 1);
                Preferences.setStoreActive(G.updateInfo.storeActive == 1);
                Preferences.setUpdateVersionCode(G.updateInfo.updateVersionCode);
                Preferences.setCampaignActive(G.updateInfo.campaign == 1);
                // matches uses the app version string as a regular expression that must match the
                // entire version name.
                if (!G.updateInfo.versionName.matches(Commands.getAppVersion())) {
                    Preferences.setVersionNameChanged(true);
                } else {
                    Preferences.setVersionNameChanged(false);
                }
                Preferences.setVersionName(G.updateInfo.versionName);
                // This only ever sets the flag to true; a matching code leaves the stored value
                // unchanged.
                if (G.updateInfo.versionCode != G.versionCode) {
                    Preferences.setVersionCodeChanged(true);
                }
            }
            // Set only when the whole array parsed. An empty array still sets it, while
            // G.updateInfo keeps its old value. Any exception leaves it unset, and non-JSON
            // exceptions are dropped without a trace.
            G.updateInfoLoaded = true;
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception unused) {
        }
    }
}

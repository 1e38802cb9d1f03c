package modules;

import ir.lanmevik.app.welding_inspector.G;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import models.DataBaseItem;

class DataBaseParser implements ResponseListener {
    final DataBaseDownloadTask task;

    @Override
    public void onResult(boolean z) {
    }

    DataBaseParser(DataBaseDownloadTask dataBaseDownloadTask) {
        this.task = dataBaseDownloadTask;
    }

    @Override
    public void onError(int errorCode) {
        G.handler.post(new NotifyDataBaseNetworkErrorTask(this));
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
                DataBaseItem dataBaseItem = new DataBaseItem();
                dataBaseItem.id = jSONObject.getInt("id");
                dataBaseItem.type = jSONObject.getString("type");
                dataBaseItem.row = jSONObject.getInt("row");
                dataBaseItem.title = jSONObject.getString("title");
                dataBaseItem.subtitle = jSONObject.getString("subtitle");
                dataBaseItem.name = jSONObject.getString("name");
                dataBaseItem.date = jSONObject.getString("date");
                dataBaseItem.edition = jSONObject.getString("edition");
                dataBaseItem.description = jSONObject.getString("description");
                dataBaseItem.fileName = jSONObject.getString("fileName");
                dataBaseItem.fileSize = jSONObject.getInt("fileSize");
                dataBaseItem.favorite = jSONObject.getInt("favorite");
                dataBaseItem.done = jSONObject.getInt("done");
                dataBaseItem.dShow = jSONObject.getInt("dShow");
                G.pendingDataBaseItems.add(dataBaseItem);
            }
            G.handler.post(new NotifyDataBaseReadyTask(this));
        } catch (JSONException e) {
            G.handler.post(new NotifyDataBaseJsonErrorTask(this));
            e.printStackTrace();
        } catch (Exception unused) {
            G.handler.post(new NotifyDataBaseErrorTask(this));
        }
    }
}

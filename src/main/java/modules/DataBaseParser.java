/*
 * Parses the readDataBase response, a JSON array, into DataBaseItem objects and appends them to
 * G.pendingDataBaseItems. It then reports through AdsDownloader.dataDlsListener: code 12 once
 * every element parsed, which starts the table replacement, or stateError or stateNetworkError on
 * failure.
 */
package modules;

import ir.lanmevik.app.welding_inspector.G;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import models.DataBaseItem;

class DataBaseParser implements ResponseListener {
    final DataBaseDownloadTask task;

    @Override
    public void onResult(boolean success) {
    }

    DataBaseParser(DataBaseDownloadTask dataBaseDownloadTask) {
        this.task = dataBaseDownloadTask;
    }

    @Override
    public void onError(int errorCode) {
        G.handler.post(new NotifyDataBaseNetworkErrorTask(this));
    }

    @Override
    public void onData(String response) {
        // A null response posts nothing, so the caller's listener never hears an outcome.
        if (response == null) {
            return;
        }
        try {
            JSONArray jsonArray = new JSONArray(response);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                DataBaseItem dataBaseItem = new DataBaseItem();
                dataBaseItem.id = jsonObject.getInt("id");
                dataBaseItem.type = jsonObject.getString("type");
                dataBaseItem.row = jsonObject.getInt("row");
                dataBaseItem.title = jsonObject.getString("title");
                dataBaseItem.subtitle = jsonObject.getString("subtitle");
                dataBaseItem.name = jsonObject.getString("name");
                dataBaseItem.date = jsonObject.getString("date");
                dataBaseItem.edition = jsonObject.getString("edition");
                dataBaseItem.description = jsonObject.getString("description");
                dataBaseItem.fileName = jsonObject.getString("fileName");
                dataBaseItem.fileSize = jsonObject.getInt("fileSize");
                dataBaseItem.favorite = jsonObject.getInt("favorite");
                dataBaseItem.done = jsonObject.getInt("done");
                dataBaseItem.dShow = jsonObject.getInt("dShow");
                // Items are staged in the pending list, not in G.dataBaseItems; they become
                // visible only after the rows are stored and DataDlsListener handles code 21. If a
                // later element fails, the earlier ones remain in the pending list.
                G.pendingDataBaseItems.add(dataBaseItem);
            }
            G.handler.post(new NotifyDataBaseReadyTask(this));
        } catch (JSONException e) {
            G.handler.post(new NotifyDataBaseJsonErrorTask(this));
            e.printStackTrace();
        } catch (Exception unused) {
            // Non-JSON exceptions are reported as the same stateError as a JSON error.
            G.handler.post(new NotifyDataBaseErrorTask(this));
        }
    }
}

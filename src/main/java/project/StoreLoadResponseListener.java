/*
 * ResponseListener for ActivityStore's store request: onData parses the JSON array into CardItem
 * objects appended to activity.items, then calls updateUi. Parse and network failures both go
 * through showFailure, which posts to G.handler because these callbacks arrive off the UI thread.
 */
package project;

import android.view.View;

import ir.lanmevik.app.welding_inspector.G;
import ir.lanmevik.app.welding_inspector.R;

import model.CardItem;

import modules.FileDownloader;
import modules.ResponseListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the readStore answer (a JSON array of items) into the store's card list, queues each
 * missing photo for download, then has the screen updated. Runs on the request thread.
 */
class StoreLoadResponseListener implements ResponseListener {
    final ActivityStore activity;

    StoreLoadResponseListener(ActivityStore activity) {
        this.activity = activity;
    }

    @Override
    public void onData(String response) {
        try {
            JSONArray array = new JSONArray(response);
            // Every object needs all six keys with the right types; a missing one throws
            // JSONException and stops the loop.
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                CardItem item = new CardItem();
                item.name = object.getString("name");
                item.owner = object.getString("owner");
                item.price = object.getString("price");
                item.score = object.getInt("score");
                item.fileName = object.getString("fileName");
                item.code = object.getString("code");
                // Items parsed before a failure stay in activity.items, since nothing is removed
                // on error.
                activity.items.add(item);
                // Each photo is queued as its item is parsed, not after the whole array.
                FileDownloader.downloadIfMissing(item.fileName);
            }
            // Reached only when the whole array parsed; an empty array still calls it, with no new
            // items.
            activity.updateUi();
        } catch (JSONException e) {
            e.printStackTrace();
            showFailure(R.string.error_occurred);
        }
    }

    @Override
    public void onResult(boolean success) {
    }

    @Override
    public void onError(int errorCode) {
        // errorCode is not read; every network failure shows the same text.
        showFailure(R.string.NetworkError);
    }

    // The progress stops and the status text tells the user why the store is empty.
    private void showFailure(final int messageId) {
        // Views may only be touched on the UI thread; messageId is final so the anonymous Runnable
        // can capture it.
        G.handler.post(new Runnable() {
            @Override
            public void run() {
                activity.progressBar.setVisibility(View.GONE);
                activity.statusText.setText(G.context.getResources().getString(messageId));
            }
        });
    }
}

/*
 * Runs two chains of work chosen by setType. "Ads" refreshes the shared ad lists in G from the web
 * service and falls back to the local Ads table on failure. "DataDls" replaces the local DataBase
 * table with rows from the server and reports the outcome to listener. Each chain is a small state
 * machine: start installs a static ActionListener and posts its first step code to G.handler, and
 * every later step posts the next code back to that same static listener. Network requests and
 * database writes run on threads started here, while the step codes arrive through G.handler.
 */
package modules;

import android.database.sqlite.SQLiteDatabase;

import ir.lanmevik.app.welding_inspector.G;

import java.util.ArrayList;

import listeners.ActionListener;

public class AdsDownloader {
    /**
     * Static so that the posted Notify tasks can reach it without holding a reference to this
     * downloader; only the most recent prepareAds call owns it.
     */
    static ActionListener adsListener;
    public static ActionListener dataDlsListener;
    private String type;
    /**
     * Outcome codes for the listeners: AdsListener answers 2 and 3 by loading cached ads, while
     * DataDlsListener passes them to listener unchanged.
     */
    int stateSuccess = 1;
    int stateNetworkError = 2;
    int stateError = 3;
    ActionListener listener;

    private void prepareAds() {
        G.otherAds.clear();
        G.sliderAds.clear();
        G.serviceAds.clear();
        G.downloadedAds.clear();
        // The posted task reads adsListener when it runs, so the assignment on the next line must
        // be in place before G.handler runs it.
        G.handler.post(new NotifyAdsPrepareTask(this));
        adsListener = new AdsListener(this);
    }

    /**
     * The response goes to AdsParser, which posts code 21, stateNetworkError or stateError back to
     * adsListener.
     */
    final void fetchAds() {
        new WebRequest().setUrl("http://www.app-service.example/serviceWI.php?action=readAds")
                .setParams(new ArrayList())
                .setListener(new AdsParser(this))
                .setConnectTimeout(2000)
                .setReadTimeout(2000)
                .execute();
    }

    final void saveAds() {
        // Only rows with an id above 0 are removed, and the delete runs on the calling thread
        // before the insert thread starts.
        G.database.delete("Ads", "id > ?", new String[]{String.valueOf(0)});
        new Thread(new SaveAdsTask(this)).start();
    }

    final void loadAdsFromDatabase() {
        new Thread(new LoadAdsFromDbTask(this)).start();
    }

    public AdsDownloader start() {
        // setType must be called first, because a null type throws here; a value other than
        // DataDls or Ads returns without starting anything.
        if (type.equals("DataDls")) {
            initDataDlsListener();
            return this;
        } else if (type.equals("Ads")) {
            prepareAds();
            return this;
        }
        return this;
    }

    public AdsDownloader setListener(ActionListener actionListener) {
        listener = actionListener;
        return this;
    }

    public AdsDownloader setType(String type) {
        this.type = type;
        return this;
    }

    /**
     * Runs on the caller's thread, and the id > 0 filter leaves rows with id 0 or below in place.
     * Code 13 then makes DataDlsListener call insertRows.
     */
    public void deleteRows(SQLiteDatabase database, String tableName) {
        database.delete(tableName, "id > ?", new String[]{String.valueOf(0)});
        G.handler.post(new NotifyDataInsertedTask(this));
    }

    public void insertRows(SQLiteDatabase database, String tableName, ArrayList items) {
        new Thread(new InsertRowsTask(this, database, items, tableName)).start();
    }

    public void initDataDlsListener() {
        G.pendingDataBaseItems.clear();
        G.handler.post(new NotifyDataDlsTask(this));
        dataDlsListener = new DataDlsListener(this);
    }

    public void downloadDataBase() {
        // When the network state is below 2, nothing is downloaded and no outcome code ever
        // reaches listener.
        if (Commands.getNetworkState() < 2) {
            return;
        }
        new Thread(new DataBaseDownloadTask(this)).start();
    }
}

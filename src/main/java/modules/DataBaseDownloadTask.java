/*
 * Runs on the thread that downloadDataBase starts. It sends the readDataBase request with no
 * parameters and 2000 ms connect and read timeouts, and hands the response to DataBaseParser.
 */
package modules;

import java.util.ArrayList;

class DataBaseDownloadTask implements Runnable {
    final AdsDownloader downloader;

    DataBaseDownloadTask(AdsDownloader adsDownloader) {
        this.downloader = adsDownloader;
    }

    @Override
    public void run() {
        new WebRequest().setUrl("http://www.app-service.example/serviceWI.php?action=readDataBase")
                .setParams(new ArrayList())
                .setListener(new DataBaseParser(this))
                .setConnectTimeout(2000)
                .setReadTimeout(2000)
                .execute();
    }
}

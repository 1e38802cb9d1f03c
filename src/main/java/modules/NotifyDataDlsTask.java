package modules;

/**
 * First step of the database refresh: code 11 makes DataDlsListener start the download, subject to
 * the network-state check.
 */
class NotifyDataDlsTask implements Runnable {
    final AdsDownloader downloader;

    NotifyDataDlsTask(AdsDownloader adsDownloader) {
        this.downloader = adsDownloader;
    }

    @Override
    public void run() {
        AdsDownloader.dataDlsListener.onAction(11);
    }
}

package modules;

/**
 * First step of the ad chain: it sends code 11 to adsListener, which starts the web fetch.
 */
class NotifyAdsPrepareTask implements Runnable {
    final AdsDownloader downloader;

    NotifyAdsPrepareTask(AdsDownloader adsDownloader) {
        this.downloader = adsDownloader;
    }

    @Override
    public void run() {
        AdsDownloader.adsListener.onAction(11);
    }
}

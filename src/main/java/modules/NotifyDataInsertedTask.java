package modules;

/**
 * Posted after the old rows are deleted; code 13 tells DataDlsListener to insert the pending
 * items.
 */
class NotifyDataInsertedTask implements Runnable {
    final AdsDownloader downloader;

    NotifyDataInsertedTask(AdsDownloader adsDownloader) {
        this.downloader = adsDownloader;
    }

    @Override
    public void run() {
        AdsDownloader.dataDlsListener.onAction(13);
    }
}

package modules;

class NotifyDataInsertedTask implements Runnable {
    final AdsDownloader downloader;

    NotifyDataInsertedTask(AdsDownloader adsDownloader) {
        this.downloader = adsDownloader;
    }

    @Override // java.lang.Runnable
    public void run() {
        AdsDownloader.mainListener.onAction(13);
    }
}

package modules;

class NotifyDataDlsTask implements Runnable {
    final AdsDownloader downloader;

    NotifyDataDlsTask(AdsDownloader adsDownloader) {
        this.downloader = adsDownloader;
    }

    @Override // java.lang.Runnable
    public void run() {
        AdsDownloader.mainListener.onAction(11);
    }
}

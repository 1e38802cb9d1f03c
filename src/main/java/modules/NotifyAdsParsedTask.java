package modules;

class NotifyAdsParsedTask implements Runnable {
    final AdsParser parser;

    NotifyAdsParsedTask(AdsParser adsParser) {
        this.parser = adsParser;
    }

    @Override // java.lang.Runnable
    public void run() {
        AdsDownloader.adsListener.onAction(21);
    }
}

package modules;

/**
 * Sends code 21 to adsListener after a full parse, which makes it save the downloaded ads.
 */
class NotifyAdsParsedTask implements Runnable {
    final AdsParser parser;

    NotifyAdsParsedTask(AdsParser adsParser) {
        this.parser = adsParser;
    }

    @Override
    public void run() {
        AdsDownloader.adsListener.onAction(21);
    }
}

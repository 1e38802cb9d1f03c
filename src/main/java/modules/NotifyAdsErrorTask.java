package modules;

/**
 * Posted by AdsParser after a non-JSON exception; it hands stateError to the static adsListener,
 * which then loads cached ads.
 */
class NotifyAdsErrorTask implements Runnable {
    final AdsParser parser;

    NotifyAdsErrorTask(AdsParser adsParser) {
        this.parser = adsParser;
    }

    @Override
    public void run() {
        AdsDownloader.adsListener.onAction(parser.downloader.stateError);
    }
}

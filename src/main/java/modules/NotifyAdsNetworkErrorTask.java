package modules;

/**
 * Posted by AdsParser.onError; it passes stateNetworkError to adsListener, which then reads ads
 * from the local database.
 */
class NotifyAdsNetworkErrorTask implements Runnable {
    final AdsParser parser;

    NotifyAdsNetworkErrorTask(AdsParser adsParser) {
        this.parser = adsParser;
    }

    @Override
    public void run() {
        AdsDownloader.adsListener.onAction(parser.downloader.stateNetworkError);
    }
}

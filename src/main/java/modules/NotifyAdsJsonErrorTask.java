package modules;

/**
 * Posted when the ad response is not valid JSON; it sends stateError to adsListener, which leads
 * to the cached-ads fallback.
 */
class NotifyAdsJsonErrorTask implements Runnable {
    final AdsParser parser;

    NotifyAdsJsonErrorTask(AdsParser adsParser) {
        this.parser = adsParser;
    }

    @Override
    public void run() {
        AdsDownloader.adsListener.onAction(parser.downloader.stateError);
    }
}

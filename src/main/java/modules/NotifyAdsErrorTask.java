package modules;

import listeners.ActionListener;

class NotifyAdsErrorTask implements Runnable {
    final AdsParser parser;

    NotifyAdsErrorTask(AdsParser adsParser) {
        this.parser = adsParser;
    }

    @Override
    public void run() {
        ActionListener actionListener = AdsDownloader.adsListener;
        AdsDownloader adsDownloader = parser.downloader;
        actionListener.onAction(adsDownloader.stateThird);
    }
}

package modules;

import listeners.ActionListener;

class NotifyAdsNetworkErrorTask implements Runnable {
    final AdsParser parser;

    NotifyAdsNetworkErrorTask(AdsParser adsParser) {
        this.parser = adsParser;
    }

    @Override
    public void run() {
        ActionListener actionListener = AdsDownloader.adsListener;
        AdsDownloader adsDownloader = parser.downloader;
        actionListener.onAction(adsDownloader.stateSecond);
    }
}

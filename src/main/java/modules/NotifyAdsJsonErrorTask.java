package modules;

import listeners.ActionListener;

class NotifyAdsJsonErrorTask implements Runnable {
    final AdsParser parser;

    NotifyAdsJsonErrorTask(AdsParser adsParser) {
        this.parser = adsParser;
    }

    @Override
    public void run() {
        ActionListener actionListener = AdsDownloader.adsListener;
        AdsDownloader adsDownloader = parser.downloader;
        actionListener.onAction(adsDownloader.stateThird);
    }
}

package modules;

import listeners.ActionListener;

class NotifyDataBaseNetworkErrorTask implements Runnable {
    final DataBaseParser parser;

    NotifyDataBaseNetworkErrorTask(DataBaseParser dataBaseParser) {
        this.parser = dataBaseParser;
    }

    @Override
    public void run() {
        ActionListener actionListener = AdsDownloader.mainListener;
        AdsDownloader adsDownloader = parser.task.downloader;
        actionListener.onAction(adsDownloader.stateSecond);
    }
}

package modules;

import listeners.ActionListener;

class NotifyDataBaseErrorTask implements Runnable {
    final DataBaseParser parser;

    NotifyDataBaseErrorTask(DataBaseParser dataBaseParser) {
        this.parser = dataBaseParser;
    }

    @Override
    public void run() {
        ActionListener actionListener = AdsDownloader.mainListener;
        AdsDownloader adsDownloader = parser.task.downloader;
        actionListener.onAction(adsDownloader.stateThird);
    }
}

package modules;

class NotifyDataBaseErrorTask implements Runnable {
    final DataBaseParser parser;

    NotifyDataBaseErrorTask(DataBaseParser dataBaseParser) {
        this.parser = dataBaseParser;
    }

    @Override
    public void run() {
        AdsDownloader.mainListener.onAction(parser.task.downloader.stateThird);
    }
}

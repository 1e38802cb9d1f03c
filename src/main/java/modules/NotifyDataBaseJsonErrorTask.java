package modules;

class NotifyDataBaseJsonErrorTask implements Runnable {
    final DataBaseParser parser;

    NotifyDataBaseJsonErrorTask(DataBaseParser dataBaseParser) {
        this.parser = dataBaseParser;
    }

    @Override
    public void run() {
        AdsDownloader.mainListener.onAction(parser.task.downloader.stateThird);
    }
}

package modules;

/**
 * Posted when the readDataBase response is not valid JSON; it sends stateError to dataDlsListener,
 * which passes it to the caller's listener and ends the refresh.
 */
class NotifyDataBaseJsonErrorTask implements Runnable {
    final DataBaseParser parser;

    NotifyDataBaseJsonErrorTask(DataBaseParser dataBaseParser) {
        this.parser = dataBaseParser;
    }

    @Override
    public void run() {
        AdsDownloader.dataDlsListener.onAction(parser.task.downloader.stateError);
    }
}

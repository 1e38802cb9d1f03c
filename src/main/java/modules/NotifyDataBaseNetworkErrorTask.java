package modules;

/**
 * Posted by DataBaseParser.onError; it delivers stateNetworkError to dataDlsListener, which
 * reports it to the caller's listener and ends the chain.
 */
class NotifyDataBaseNetworkErrorTask implements Runnable {
    final DataBaseParser parser;

    NotifyDataBaseNetworkErrorTask(DataBaseParser dataBaseParser) {
        this.parser = dataBaseParser;
    }

    @Override
    public void run() {
        AdsDownloader.dataDlsListener.onAction(parser.task.downloader.stateNetworkError);
    }
}

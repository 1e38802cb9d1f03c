package modules;

/**
 * Posted by DataBaseParser after a non-JSON exception; DataDlsListener forwards this stateError
 * straight to the caller's listener.
 */
class NotifyDataBaseErrorTask implements Runnable {
    final DataBaseParser parser;

    NotifyDataBaseErrorTask(DataBaseParser dataBaseParser) {
        this.parser = dataBaseParser;
    }

    @Override
    public void run() {
        AdsDownloader.dataDlsListener.onAction(parser.task.downloader.stateError);
    }
}

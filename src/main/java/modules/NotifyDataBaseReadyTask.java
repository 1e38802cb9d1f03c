package modules;

/**
 * Sent once the response is fully parsed; code 12 makes DataDlsListener clear the DataBase table
 * before the new rows are inserted.
 */
class NotifyDataBaseReadyTask implements Runnable {
    final DataBaseParser parser;

    NotifyDataBaseReadyTask(DataBaseParser dataBaseParser) {
        this.parser = dataBaseParser;
    }

    @Override
    public void run() {
        AdsDownloader.dataDlsListener.onAction(12);
    }
}

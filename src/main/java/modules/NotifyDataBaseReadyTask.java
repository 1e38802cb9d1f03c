package modules;

class NotifyDataBaseReadyTask implements Runnable {
    final DataBaseParser parser;

    NotifyDataBaseReadyTask(DataBaseParser dataBaseParser) {
        this.parser = dataBaseParser;
    }

    @Override // java.lang.Runnable
    public void run() {
        AdsDownloader.mainListener.onAction(12);
    }
}

package modules;

/**
 * Posted when the insert transaction succeeds; code 21 makes DataDlsListener publish the items and
 * report success.
 */
class NotifyRowsInsertedTask implements Runnable {
    final InsertRowsTask task;

    NotifyRowsInsertedTask(InsertRowsTask insertRowsTask) {
        this.task = insertRowsTask;
    }

    @Override
    public void run() {
        AdsDownloader.dataDlsListener.onAction(21);
    }
}

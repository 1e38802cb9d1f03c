/*
 * A Runnable that, when run, passes action code 40 to the static AdsDownloader.adsListener; it
 * also holds the SaveAdsTask that created it.
 */
package modules;

/**
 * Tells the shared ads listener that the ads were saved (40).
 */
class NotifyAdsSavedTask implements Runnable {
    final SaveAdsTask owner;

    NotifyAdsSavedTask(SaveAdsTask task) {
        owner = task;
    }

    @Override
    public void run() {
        AdsDownloader.adsListener.onAction(40);
    }
}

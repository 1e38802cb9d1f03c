package modules;

/**
 * Runnable that reports a fixed progress value of 40 to the shared ads listener.
 */
class DelayedRunnable implements Runnable {
    final SaveAdsTask owner;

    DelayedRunnable(SaveAdsTask task) {
        owner = task;
    }

    @Override
    public void run() {
        AdsDownloader.adsListener.onAction(40);
    }
}

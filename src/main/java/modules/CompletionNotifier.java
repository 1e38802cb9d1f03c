/*
 * Posted to the main handler by DownloadTask after the stream ends; it passes the downloader's URL
 * and destination path to its complete listener.
 */
package modules;

class CompletionNotifier implements Runnable {

    final DownloadTask task;


    CompletionNotifier(DownloadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.downloader.completeListener.onComplete(task.downloader.url, task.downloader.destPath);
    }
}

/*
 * Posted by DownloadTask after each chunk. It calls the progress listener with the percent and
 * total length read at run time and the byte count captured at post time.
 */
package modules;

class ProgressNotifier implements Runnable {

    final DownloadTask task;
    final int bytes;

    ProgressNotifier(DownloadTask task, int bytes) {
        this.task = task;
        this.bytes = bytes;
    }

    @Override
    public void run() {
        task.downloader.progressListener.onProgress(task.downloader.progressPercent, bytes, task.downloader.contentLength);
    }
}

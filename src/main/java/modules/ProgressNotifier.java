package modules;

class ProgressNotifier implements Runnable {

    final DownloadTask downloader;
    final int progress;

    ProgressNotifier(DownloadTask downloader, int progress) {
        this.downloader = downloader;
        this.progress = progress;
    }

    @Override
    public void run() {
        downloader.task.progressListener.onProgress(downloader.task.progressPercent, progress, downloader.task.contentLength);
    }
}

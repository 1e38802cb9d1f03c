package modules;

class CompletionNotifier implements Runnable {

    final DownloadTask downloader;


    CompletionNotifier(DownloadTask downloader) {
        this.downloader = downloader;
    }

    @Override
    public void run() {
        downloader.task.completeListener.onComplete(downloader.task.url, downloader.task.destPath);
    }
}

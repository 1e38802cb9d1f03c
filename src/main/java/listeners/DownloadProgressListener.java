package listeners;

/**
 * Called while a file downloads.
 */
public interface DownloadProgressListener {
    void onProgress(int percent, int bytes, int total);
}

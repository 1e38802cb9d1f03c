package listeners;

/**
 * Called when a download has finished; src is the url and dst the saved file.
 */
public interface DownloadCompleteListener {
    void onComplete(String src, String dst);
}

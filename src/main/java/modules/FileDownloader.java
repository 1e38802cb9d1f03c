/*
 * Starts HTTP file downloads on background threads. An instance is configured through chained
 * setters for the URL, the destination and optional listeners, then handed to a DownloadTask that
 * fills in its counters. Static members hold the shared pending-name list, the default completion
 * callback and a blocking size query. initDefaultCallback must run before downloadIfMissing;
 * otherwise the default callback is null and no completion fires.
 */
package modules;

import ir.lanmevik.app.welding_inspector.G;

import listeners.DownloadCompleteListener;
import listeners.DownloadProgressListener;

import java.io.File;
import java.util.ArrayList;

public class FileDownloader extends MessageThread
{
    /**
     * Names currently being fetched. DownloadTask removes a name when an I/O error ends its
     * download, while a successful download keeps its name listed.
     */
    public static ArrayList<String> pendingFiles = new ArrayList<String>();
    /**
     * Written by FileSizeFetcher; a failed size request leaves the previous value in place.
     */
    public static int totalBytes;
    public static DownloadCompleteListener defaultCallback;
    DownloadProgressListener progressListener;
    DownloadCompleteListener completeListener;
    int contentLength;
    int bytesDownloaded;
    int progressPercent;
    String url;
    String destPath;

    public static void initDefaultCallback()
    {
        defaultCallback = new DownloadCompleteHandler();
    }

    // Size is fetched in the background; this waits for it, so the returned text and totalBytes
    // hold this file's size.
    public static String fetchFileSize(String url)
    {
        Thread thread = new Thread(new FileSizeFetcher(url));
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // For example, 3145728 bytes is formatted as 3.0 MB.
        return String.format("%.1f MB", new Object[]{Float.valueOf(totalBytes / 1048576.0F)});
    }

    public static void downloadIfMissing(String fileName)
    {
        // A name that is already being fetched, or already saved in the image folder, is not
        // requested again.
        if (pendingFiles.contains(fileName)) {
            return;
        }
        if ((new File(G.imageDir + fileName)).exists()) {
            return;
        }
        if (fileName == null) {
            return;
        }
        // Marked as pending before the thread starts, so a second call with the same name returns
        // at the first check.
        pendingFiles.add(fileName);
        FileDownloader downloader = new FileDownloader();
        // Downloads into the temp folder; the default callback later moves the file into the image
        // folder.
        downloader.setUrl("http://www.appfiles.example/WebService/" + fileName).setDestPath(G.tempDir + fileName).setCompleteListener(FileDownloader.defaultCallback);
        downloader.download();
    }

    public FileDownloader download()
    {
        // Returns immediately, with a new thread for each call.
        new Thread(new DownloadTask(this)).start();
        return this;
    }

    public FileDownloader setCompleteListener(DownloadCompleteListener listener)
    {
        this.completeListener = listener;
        return this;
    }

    public FileDownloader setProgressListener(DownloadProgressListener listener)
    {
        this.progressListener = listener;
        return this;
    }

    public FileDownloader setUrl(String src)
    {
        this.url = src;
        return this;
    }

    public FileDownloader setDestPath(String dst)
    {
        this.destPath = dst;
        return this;
    }
}

/*
 * Background body of FileDownloader.download: it streams the URL into destPath in 8 KB chunks. The
 * running byte count and percent are kept on the downloader. ProgressNotifier and
 * CompletionNotifier are posted to the main handler so that listeners run on the UI thread. On an
 * I/O failure it closes the output and removes the file name from the pending list.
 */
package modules;

import ir.lanmevik.app.welding_inspector.G;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

class DownloadTask implements Runnable
{

    final FileDownloader downloader;


    DownloadTask(FileDownloader fileDownloader)
    {
        downloader = fileDownloader;
    }

    @Override
    public void run()
    {
        FileOutputStream fileOutput = null;
        try {
            URL fileUrl = new URL(downloader.url);
            HttpURLConnection urlConnection = (HttpURLConnection) fileUrl.openConnection();
            urlConnection.setRequestMethod("GET");
            urlConnection.setDoOutput(true);
            urlConnection.connect();
            // Read before any data arrives, so the percent can be computed from the first chunk.
            downloader.contentLength = urlConnection.getContentLength();
            File file = new File(downloader.destPath);
            if (file.exists())
                file.delete();
            fileOutput = new FileOutputStream(downloader.destPath);
            InputStream inputStream = urlConnection.getInputStream();
            byte[] buffer = new byte[8192];
            int bufferLength = 0;
            while ((bufferLength = inputStream.read(buffer)) > 0) {
                fileOutput.write(buffer, 0, bufferLength);
                downloader.bytesDownloaded = (downloader.bytesDownloaded + bufferLength);
                // The float multiply avoids overflowing an int product; for example, 4096 of 16384
                // bytes gives 25.
                downloader.progressPercent = ((int) (100.0F * downloader.bytesDownloaded / downloader.contentLength));
                if (downloader.progressListener == null)
                    continue;
                // The byte count is captured at post time, while the percent and length are read
                // from the downloader when the runnable runs.
                G.handler.post(new ProgressNotifier(this, downloader.bytesDownloaded));
            }
            // Completion is signalled only when the read loop ends normally; a read that throws
            // skips it.
            if (downloader.completeListener != null)
                G.handler.post(new CompletionNotifier(this));
            fileOutput.close();
            inputStream.close();
            urlConnection.disconnect();
            return;
        }
        catch (MalformedURLException e)
        {
            e.printStackTrace();
            return;
        }
        catch (IOException e)
        {
            e.printStackTrace();
            StreamUtils.closeOutput(fileOutput);
            // Off the pending list, so a later downloadIfMissing tries the file again.
            FileDownloader.pendingFiles.remove(new File(downloader.destPath).getName());
        }
    }
}

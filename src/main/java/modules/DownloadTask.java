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

    final FileDownloader task;


    DownloadTask(FileDownloader fileDownloader)
    {
        task = fileDownloader;
    }

    @Override
    public void run()
    {
        FileOutputStream fileOutput = null;
        try {
            URL localURL = new URL(task.url);
            HttpURLConnection urlConnection = (HttpURLConnection) localURL.openConnection();
            urlConnection.setRequestMethod("GET");
            urlConnection.setDoOutput(true);
            urlConnection.connect();
            task.contentLength = urlConnection.getContentLength();
            File file = new File(task.destPath);
            if (file.exists())
                file.delete();
            fileOutput = new FileOutputStream(task.destPath);
            InputStream inputSteam = urlConnection.getInputStream();
            byte[] buffer = new byte[8192];
            int bufferLength = 0;
            while ((bufferLength = inputSteam.read(buffer)) > 0) {
                fileOutput.write(buffer, 0, bufferLength);
                task.bytesDownloaded = (task.bytesDownloaded + bufferLength);
                task.progressPercent = ((int) (100.0F * task.bytesDownloaded / task.contentLength));
                if (task.progressListener == null)
                    continue;
                G.handler.post(new ProgressNotifier(this, task.bytesDownloaded));
            }
            if (task.completeListener != null)
                G.handler.post(new CompletionNotifier(this));
            fileOutput.close();
            inputSteam.close();
            urlConnection.disconnect();
            return;
        }
        catch (MalformedURLException localMalformedURLException)
        {
            localMalformedURLException.printStackTrace();
            return;
        }
        catch (IOException localIOException)
        {
            localIOException.printStackTrace();
            StreamUtils.closeOutput(fileOutput);
            // Off the pending list, so a later downloadIfMissing tries the file again.
            FileDownloader.pendingFiles.remove(new File(task.destPath).getName());
        }
    }
}

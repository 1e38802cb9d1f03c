/*
 * Runs inside FileDownloader.fetchFileSize, which joins on it. It opens a GET connection only to
 * read the Content-Length header into FileDownloader.totalBytes, then disconnects without reading
 * the body.
 */
package modules;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

final class FileSizeFetcher implements Runnable
{
    final String url;

    FileSizeFetcher(String url)
    {
        this.url = url;
    }

    @Override
    public void run()
    {
        try {
            URL fileUrl = new URL(url);
            HttpURLConnection urlConnection = (HttpURLConnection) fileUrl.openConnection();
            urlConnection.setRequestMethod("GET");
            urlConnection.setDoOutput(true);
            urlConnection.connect();
            // getContentLength returns -1 when the header is absent.
            FileDownloader.totalBytes = urlConnection.getContentLength();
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
        }
    }
}

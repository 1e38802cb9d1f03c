/*
 * Background POST for WebRequest.readUrl. It sends the given parameters, if any, form-encoded as
 * UTF-8, and does not read the reply. Success is reported through the listener's onResult(true)
 * and failures through onError with a negative code, all on this thread.
 */
package modules;

import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HTTP;

class PostRequestTask implements Runnable {
    final WebRequest owner;
    final String url;
    final ArrayList params;

    PostRequestTask(WebRequest wr, String url, ArrayList params) {
        owner = wr;
        this.url = url;
        this.params = params;
    }

    @Override
    public void run() {
        try {
            // A default client is used, so the WebRequest timeouts do not apply here.
            HttpClient httpClient = new DefaultHttpClient();

            HttpPost httpPost = new HttpPost(url);
            if (params != null) {
                httpPost.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
            }

            httpClient.execute(httpPost);
            // Shutting down the connection manager releases the connection, since the response
            // entity is never consumed.
            httpClient.getConnectionManager().shutdown();

            owner.listener.onResult(true);

        } catch (ClientProtocolException e) {
            e.printStackTrace();
            if (owner.listener != null) {
                owner.listener.onError(-1);
            }
        } catch (IOException e) {
            e.printStackTrace();
            if (owner.listener != null) {
                owner.listener.onError(-2);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (owner.listener != null) {
                owner.listener.onError(-3);
            }
        }

        // owner.response is never assigned on this path, so onData runs only if something else set
        // it.
        if (owner.listener != null && owner.response != null) {
            Log.i("LOG", "onDataReceive");
            owner.listener.onData(owner.response);
        }
    }
}

/*
 * Background POST for WebRequest.readFromNet. It sends owner.params form-encoded as UTF-8 to
 * owner.url, applying the owner's connect and read timeouts, and stores the body text in
 * owner.response. The listener is called on this thread, with onData for a body or onError with a
 * negative code.
 */
package modules;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;

class NetRequestTask implements Runnable {
    final WebRequest owner;

    NetRequestTask(WebRequest wr) {
        owner = wr;
    }

    @Override
    public void run() {

        try {

            HttpParams httpParameters = new BasicHttpParams();
            // Both timeouts are in milliseconds; WebRequest defaults them to 2000.
            HttpConnectionParams.setConnectionTimeout(httpParameters, owner.connectTimeout);
            HttpConnectionParams.setSoTimeout(httpParameters, owner.readTimeout);
            HttpClient httpClient = new DefaultHttpClient(httpParameters);
            HttpPost httpPost = new HttpPost(owner.url);
            httpPost.setEntity(new UrlEncodedFormEntity(owner.params, HTTP.UTF_8));
            org.apache.http.HttpResponse httpResponse = httpClient.execute(httpPost);
            InputStream is = httpResponse.getEntity().getContent();

            owner.response = owner.readStream(is);

        } catch (ClientProtocolException e) {
            // ClientProtocolException gives -1. It is caught before IOException, its superclass,
            // which gives -2. Anything else gives -3.
            if (owner.listener != null) {
                owner.response = null;
                owner.listener.onError(-1);
            }
        } catch (IOException e) {
            if (owner.listener != null) {
                owner.response = null;
                owner.listener.onError(-2);
            }
        } catch (Exception e) {
            if (owner.listener != null) {
                owner.response = null;
                owner.listener.onError(-3);
            }
        }

        // Each error path sets response to null, so onData fires only after a successful read.
        // readStream never returns null, so an empty body still arrives as an empty string.
        if (owner.listener != null && owner.response != null) {
            Log.i("LOG", "onDataReceive");
            owner.listener.onData(owner.response);
        }
    }
}

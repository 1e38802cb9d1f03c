/*
 * Builds an HTTP POST and starts it on a new thread, by one of two paths. readUrl sends its
 * arguments through PostRequestTask and reports only success or failure. The setters followed by
 * execute send url and params through NetRequestTask, which reads the reply body into response and
 * passes it to onData. The package-private fields are filled on the caller's thread and read by
 * the task thread.
 */
package modules;

import android.util.Log;

import ir.lanmevik.app.welding_inspector.G;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class WebRequest {

    private boolean connected = false;
    /**
     * 300000 ms is 5 minutes.
     */
    private long cacheTimeout = 300000;
    private String baseHost = G.baseHost;

    //----------------------------------- Read Url -----------------------------------------------
    public WebRequest readUrl(final String url, final ArrayList params) {

        // Returns without starting a thread when getNetworkState() is below 2. The listener then
        // gets no callback at all.
        if (Commands.getNetworkState() < 2) {
            return this;
        }

        Log.i("LOG", "Module Web Service (readUrl) Running");

        new Thread(new PostRequestTask(this, url, params)).start();
        return this;
    }

    //------------------------------------------------ Read From Net -----------------------------
    String url;
    ArrayList params;
    ResponseListener listener;
    String response;
    /**
     * Both values are in milliseconds, and only NetRequestTask applies these timeouts.
     */
    int connectTimeout = 2000;
    int readTimeout = 2000;

    public WebRequest setUrl(String url) {
        this.url = url;
        return this;
    }

    public WebRequest setParams(ArrayList params) {
        this.params = params;
        return this;
    }

    public WebRequest setListener(ResponseListener listener) {
        this.listener = listener;
        return this;
    }

    public WebRequest setConnectTimeout(int ms) {
        this.connectTimeout = ms;
        return this;
    }

    public WebRequest setReadTimeout(int ms) {
        this.readTimeout = ms;
        return this;
    }

    public void readFromNet() {

        // With getNetworkState() below 2, nothing is sent and no callback fires.
        if (Commands.getNetworkState() < 2) {
            return;
        }

        Log.i("LOG", "Module Web Service (readFromNet) Running");

        new Thread(new NetRequestTask(this)).start();
    }

    //------------------------------------------------ Read Stream -------------------------------
    String readStream(InputStream is) {
        // An InputStreamReader with no charset decodes with the platform default.
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        String line;

        try {

            while ((line = reader.readLine()) != null) {
                // Every line, the last included, gets a newline, so a body of "OK" becomes "OK\n"
                // and an empty body becomes an empty string.
                sb.append(line + "\n");
            }

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // On a read error, the text read so far is returned.
        return sb.toString();
    }

    /**
     * Same as readFromNet, but it returns this so it can end a setter chain.
     */
    public WebRequest execute() {
        readFromNet();
        return this;
    }
}

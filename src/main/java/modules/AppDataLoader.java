/*
 * Runs a single request to the web service's app-data action, with no parameters and 2-second
 * connect and read timeouts, and passes the response to a VersionInfoParser that is built around
 * this loader.
 */
package modules;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

final class AppDataLoader implements Runnable
{
    @Override
    public void run()
    {
        WebRequest webReq = new WebRequest();
        VersionInfoParser receiver = new VersionInfoParser(this);
        ArrayList<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();

        webReq.setUrl("http://www.apphost.example/serviceWI.php?action=readAppData")
                .setParams(params)
                .setListener(receiver)
                .setConnectTimeout(2000).setReadTimeout(2000).execute();
    }
}

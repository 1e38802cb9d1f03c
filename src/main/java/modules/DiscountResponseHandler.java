/*
 * Turns the discount service's reply into state on the dialog, then notifies the dialog on the
 * main thread. The status and percent fields go into extraCount1 and extraCount2. attempts holds
 * the outcome code that DiscountStatusListener switches on: 1 means answered, 2 means the reply
 * could not be parsed, and 3 means a network error.
 */
package modules;

import ir.lanmevik.app.welding_inspector.G;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class DiscountResponseHandler implements ResponseListener {

    final DiscountRequestTask task;

    DiscountResponseHandler(DiscountRequestTask discountRequestTask) {
        this.task = discountRequestTask;
    }

    @Override
    public void onError(int errorCode) {
        // Code 3 shares the network-error branch with code 2 in DiscountStatusListener.
        task.parent.attempts = 3;
        G.handler.post(new NotifyNetworkError(this));
    }

    @Override
    public void onResult(boolean result) {
    }

    @Override
    public void onData(String data)
    {
        if (data != null) {
            try {
                JSONArray news = new JSONArray(data);
                // Each element overwrites the same fields and posts its own notification, and the
                // posted runnables read the fields only when they run. An empty array posts
                // nothing.
                for (int i = 0; i < news.length(); i++)
                {
                    JSONObject n = news.getJSONObject(i);
                    task.parent.extraCount1 = Integer.parseInt(n.getString("status"));
                    task.parent.extraCount2 = Integer.parseInt(n.getString("percent"));
                    task.parent.attempts = 1;
                    G.handler.post(new NotifyStatusParsed(this));
                }
            }
            catch (JSONException e) {
                task.parent.attempts = 2;
                G.handler.post(new NotifyJsonError(this));
                e.printStackTrace();
            } catch (Exception e) {
                task.parent.attempts = 2;
                G.handler.post(new NotifyParseError(this));
            }
        }
    }
}

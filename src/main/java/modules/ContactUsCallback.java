/*
 * Turns the outcome of a contact-us web request into one true or false for the BooleanCallback of
 * the owning ContactUsTask. The listener methods run on the request thread, so each outcome
 * handled here is posted through G.handler as a task that calls the callback on that handler's
 * thread. A JSON array of messages counts as success after its entries are added to G.messages. A
 * JSONException, whether from non-array text or a missing key, hands the raw text to
 * NotifyResultTask. Any other exception, and onError, reports false.
 */
package modules;

import android.util.Log;

import ir.lanmevik.app.welding_inspector.G;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import model.ContactMessage;

/*package-private*/ class ContactUsCallback implements ResponseListener {
    /**
     * The notify tasks reach the BooleanCallback through this as owner.owner.callback.
     */
    final ContactUsTask owner;

    ContactUsCallback(ContactUsTask task) {
        owner = task;
    }

    /**
     * onResult is ignored. A request failure (onError) reports false to the BooleanCallback.
     */
    @Override
    public void onResult(boolean success) {
        // Not used
    }

    @Override
    public void onData(String response) {
        if (response != null) {
            try {
                // Expects a JSON array of message objects. Each is appended to G.messages,
                // which is not cleared first.
                JSONArray jsonArray = new JSONArray(response);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    ContactMessage cm = new ContactMessage();
                    cm.id = jsonObject.getInt("id");
                    cm.userName = jsonObject.getString("userName");
                    cm.email = jsonObject.getString("email");
                    cm.note = jsonObject.getString("note");
                    cm.appVersion = jsonObject.getString("appVersion");
                    cm.mobileInfo = jsonObject.getString("mobileInfo");
                    cm.androidVersion = jsonObject.getString("androidVersion");
                    cm.date = jsonObject.getString("date");
                    cm.seen = jsonObject.getInt("seen");
                    G.messages.add(cm);
                }

                G.handler.post(new NotifySuccessTask(this));
            } catch (JSONException e) {
                // Entries added before the failing element stay in G.messages. Example: a plain
                // eight-character reply plus the newline added by readStream is nine characters,
                // which NotifyResultTask reports as true.
                Log.i("LOG","JSONException - NetContactUs");
                G.handler.post(new NotifyResultTask(this, response));
                e.printStackTrace();
            } catch (Exception e) {
                Log.i("LOG","Exception - NetContactUs");
                G.handler.post(new NotifyFailureTask(this));
            }
        }
    }

    @Override
    public void onError(int errorCode) {
        G.handler.post(new NotifyFailureTask(this));
    }
}

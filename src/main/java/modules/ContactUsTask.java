/*
 * Runnable started by DataManager.sendContactAction. It sends the message id to the contact-us
 * service for one of three actions and routes the reply to a ContactUsCallback. The action match
 * is exact and case-sensitive: "read", "Update" and "delete". Any other value sends nothing, and
 * the callback never fires.
 */
package modules;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

import callbacks.BooleanCallback;

/*package-private*/ final class ContactUsTask implements Runnable {
    final BooleanCallback callback;
    final int id;
    final String action;

    ContactUsTask(BooleanCallback cb, int id, String action) {
        callback = cb;
        this.id = id;
        this.action = action;
    }

    @Override
    public void run() {

        WebRequest request = new WebRequest();
        ContactUsCallback cb = new ContactUsCallback(this);
        ArrayList nameValuePairs = new ArrayList();
        nameValuePairs.add(new BasicNameValuePair("id", "" + id));

        if (action.equals("read")) {
            // Only the read path uses execute, which reads the body and hands it to onData. The
            // other two paths use readUrl, which reports through onResult without a body.
            request
                .setUrl("http://www.app-service.example/serviceWI.php?action=readContactUs")
                .setParams(nameValuePairs)
                .setListener(cb)
                .setConnectTimeout(2000)
                .setReadTimeout(2000)
                .execute();
        } else if (action.equals("Update")) {
            request
                .setListener(cb)
                .readUrl("http://www.app-service.example/serviceWI.php?action=updateContactUs", nameValuePairs);
        } else if (action.equals("delete")) {
            request
                .setListener(cb)
                .readUrl("http://www.app-service.example/serviceWI.php?action=deleteContactUs", nameValuePairs);
        }
    }
}

/*
 * Sends the dialog's entered discount code, together with a fixed product name, to the service's
 * discount action with 2-second timeouts, and routes the reply to a DiscountResponseHandler.
 */
package modules;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

class DiscountRequestTask implements Runnable {

    final DiscountCodeDialog parent;

    DiscountRequestTask(DiscountCodeDialog DiscountDialog) {
        parent = DiscountDialog;
    }

    @Override
    public void run() {

        WebRequest webReq = new WebRequest();
        DiscountResponseHandler receiver = new DiscountResponseHandler(this);
        ArrayList<BasicNameValuePair> p = new ArrayList<BasicNameValuePair>();
        p.add(new BasicNameValuePair("product", "PremiumUserEA"));
        // Concatenating with an empty string turns a null code into the text "null" instead of
        // throwing.
        p.add(new BasicNameValuePair("code", ""+parent.discountCode));

        webReq.setUrl("http://www.apphost.example/serviceWI.php?action=readDiscount")
                .setParams(p)
                .setListener(receiver)
                .setConnectTimeout(2000).setReadTimeout(2000).execute();
    }
}

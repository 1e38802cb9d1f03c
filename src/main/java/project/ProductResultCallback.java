/*
 * Reacts to the payment outcome for ActivityProducts: after a paid purchase it may report the
 * discount as used, and a consume failure gets a generic error toast.
 */
package project;

import android.widget.Toast;

import callbacks.ResultCallback;

import ir.lanmevik.app.welding_inspector.G;
import ir.lanmevik.app.welding_inspector.R;

/**
 * Result of the payment screen: 1 paid, 2 setup or payment error, 4 consume error. The payment
 * classes already toast for 1 and 2.
 */
class ProductResultCallback implements ResultCallback {
    final ActivityProducts activity;

    ProductResultCallback(ActivityProducts activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int result) {
        // Result 2 and any value not listed do nothing here.
        if (result == 1) {
            // A discounted product was bought, so the web service is told the code is used.
            if (G.discountCode != null && !"PremiumUserWI".equals(G.productSku))
                activity.updateDiscount();
        } else if (result == 4) {
            Toast.makeText(G.context, G.context.getResources().getString(R.string.error_occurred), Toast.LENGTH_LONG).show();
        }
    }
}

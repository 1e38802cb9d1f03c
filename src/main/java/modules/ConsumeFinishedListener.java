/*
 * Handles the end of a billing consume call. A successful consume of the currently selected
 * G.productSku moves on to the activity's payment-success step. Any other outcome reports
 * consumeErrorProductId to the products screen and closes the payment activity.
 */
package modules;

import android.util.Log;

import ir.lanmevik.app.welding_inspector.G;

import billing.OnConsumeFinishedListener;
import billing.Purchase;
import billing.PurchaseResult;

import project.ActivityProducts;

class ConsumeFinishedListener implements OnConsumeFinishedListener
{

    final ModulePaymentCafeBazar activity;

    ConsumeFinishedListener(ModulePaymentCafeBazar activity) {
        this.activity = activity;
    }

    @Override
    public void onConsumeFinished(Purchase purchase, PurchaseResult result)
    {
        Log.d("PAYMENT", "Consumption finished. Purchase: " + purchase + ", result: " + result);
        // onDestroy sets the helper to null, and after that the result is ignored.
        if (G.iabHelper == null) {
            return;
        }
        // A successful consume of a different SKU also takes the failure branch.
        if ((result.isSuccess()) && (purchase.getSku().equals(G.productSku)))
        {
            Log.d("PAYMENT", "Consumption successful. Provisioning.");
            activity.onPaymentSuccess();
        }
        else
        {
            Log.d("PAYMENT", "Consumption Not successful");
            ActivityProducts.resultListener.onResult(activity.consumeErrorProductId);
            activity.finish();
        }
        Log.d("PAYMENT", "End consumption flow.");
    }
}

/*
 * Handles the end of the billing purchase flow. A failure shows a retry toast. A successful
 * purchase of G.productSku shows a thank-you toast, sets the premium flag in Preferences and
 * reports mainProductId. In both cases the payment activity then finishes.
 */
package modules;

import android.util.Log;

import ir.lanmevik.app.welding_inspector.G;
import ir.lanmevik.app.welding_inspector.Preferences;

import billing.OnPurchaseFinishedListener;
import billing.Purchase;
import billing.PurchaseResult;

import project.ActivityProducts;

class PurchaseFinishedListener implements OnPurchaseFinishedListener
{

    final ModulePaymentCafeBazar activity;

    PurchaseFinishedListener(ModulePaymentCafeBazar activity) {
        this.activity = activity;
    }

    @Override
    public void onIabPurchaseFinished(PurchaseResult result, Purchase purchase) {
        if (result.isFailure())
        {
            Log.d("PAYMENT", "Error purchasing: " + result);
            ModulePaymentCafeBazar.showToast("پرداخت انجام نشد لطفا مجددا سعی کنید");
        }
        else
        {
            // A success for any other SKU returns here before reaching finish, so the activity
            // stays open.
            if (!purchase.getSku().equals(G.productSku))
                return;
            ModulePaymentCafeBazar.showToast("با تشکر، خرید شما با موفقیت انجام شد");

            Preferences.setPremiumUser(true);

            ActivityProducts.resultListener.onResult(activity.mainProductId);
        }
        activity.finish();
    }
}

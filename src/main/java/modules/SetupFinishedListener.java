/*
 * Continues the payment activity after the billing helper's asynchronous setup. On success it
 * launches the purchase flow for G.productSku with request code 0 and PurchaseFinishedListener as
 * the callback. If setup fails, it logs the result, shows a connection-failure toast and finishes
 * the activity.
 */
package modules;

import android.util.Log;

import ir.lanmevik.app.welding_inspector.G;

import billing.OnPurchaseFinishedListener;
import billing.OnSetupFinishedListener;
import billing.PurchaseResult;

import project.ActivityProducts;

class SetupFinishedListener implements OnSetupFinishedListener
{

    final OnPurchaseFinishedListener purchaseListener;
    final ModulePaymentCafeBazar activity;

    SetupFinishedListener(ModulePaymentCafeBazar activity, OnPurchaseFinishedListener purchaseFinishedListener) {
        this.activity = activity;
        this.purchaseListener = purchaseFinishedListener;
    }

    @Override
    public void onIabSetupFinished(PurchaseResult result)
    {
        if (result.isSuccess())
        {
            try
            {
                // The last argument is the payload string sent along with the purchase.
                G.iabHelper.launchPurchaseFlow(activity, G.productSku, 0, purchaseListener, "BankingAssistant");
            }
            catch (Exception e)
            {
                // If launching throws, the activity reports errorProductId and finishes here.
                e.printStackTrace();
                ModulePaymentCafeBazar.showToast("مشکلی در پرداخت کافه بازار بوجود آمد لطفا بعدا امتحان کنید ");
                ActivityProducts.resultListener.onResult(activity.errorProductId);
                activity.finish();
            }
            // After a launch attempt, a non-null helper ends the method here. A helper already set
            // to null by onDestroy falls through to the failure toast and a second finish.
            if (G.iabHelper != null)
                return;
        }
        else
        {
            Log.d("PAYMENT", "Problem setting up In-app Billing: " + result);
        }

        ModulePaymentCafeBazar.showToast("ارتباط با کافه بازار برقرار نشد. لطفا مجددا سعی فرمایید.");

        activity.finish();
    }
}

/*
 * Handles the result of the billing inventory query. If the query succeeds and the user owns the
 * currently selected SKU, it marks that purchase through the activity. It then starts an
 * asynchronous consume whose result goes to the ConsumeFinishedListener. If the SKU is not owned,
 * it calls the activity's enableMainUi instead.
 */
package modules;

import android.util.Log;

import ir.lanmevik.app.welding_inspector.G;

import billing.OnConsumeFinishedListener;
import billing.PremiumCheckListener;
import billing.Purchase;
import billing.PurchaseQuery;
import billing.PurchaseResult;

class InventoryQueryListener implements PremiumCheckListener
{

    final ModulePaymentCafeBazar activity;
    final OnConsumeFinishedListener consumeListener;

    InventoryQueryListener(ModulePaymentCafeBazar activity, OnConsumeFinishedListener consumeListener) {
        this.activity = activity;
        this.consumeListener = consumeListener;
    }

    @Override
    public void onQueryInventoryFinished(PurchaseResult result, PurchaseQuery inventory) {
        Log.d("PAYMENT", "Query inventory finished.");
        // Ignored once onDestroy has cleared the helper.
        if (G.iabHelper == null) {
            return;
        }
        // A failed query only logs a message and does not enable the main UI.
        if (result.isFailure())
            Log.d("PAYMENT", "Failed to query inventory: " + result);
        else {

            Log.d("PAYMENT", "Query inventory was successful.");

            Purchase gasPurchase = inventory.getPurchase(G.productSku);
            // consumeIfOwned always marks the purchase and returns true, so owning the SKU is the
            // only condition that matters here.
            if ((gasPurchase != null) && (this.activity.consumeIfOwned(gasPurchase))) {
                Log.d("PAYMENT", "We have gas. Consuming it.");
                // Fetches the same purchase from the inventory again.
                G.iabHelper.consumeAsync(inventory.getPurchase(G.productSku), this.consumeListener);

                return;
            }
            this.activity.enableMainUi();
            Log.d("PAYMENT", "Initial inventory query finished; enabling main UI.");
        }
    }
}

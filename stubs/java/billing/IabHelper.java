// Stand-in for the Cafe Bazaar in-app billing helper (TrivialDrive util API, types renamed:
// IabResult -> PurchaseResult, Inventory -> PurchaseQuery). Not on Maven Central.
// It answers "unpaid": setup succeeds, the inventory is empty, a purchase flow fails and
// consume fails. Only a test's call to recordPurchase(sku) makes sku owned: the inventory then
// holds it and a purchase flow of it succeeds. Callbacks are posted on the main looper.
package billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class IabHelper {
    private static final Set<String> owned = new HashSet<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public IabHelper(Context context, String base64PublicKey) {
    }

    /** Test-only hook: the store now reports sku as bought. Nothing in the app calls it. */
    public static synchronized void recordPurchase(String sku) {
        owned.add(sku);
    }

    private static synchronized boolean owns(String sku) {
        return owned.contains(sku);
    }

    public void startSetup(final OnSetupFinishedListener listener) {
        final PurchaseResult result = new PurchaseResult(0, "Setup successful.");
        handler.post(() -> listener.onIabSetupFinished(result));
    }

    public void launchPurchaseFlow(Activity activity, String sku, int requestCode,
                                   final OnPurchaseFinishedListener listener, String payload) {
        final Purchase purchase = owns(sku) ? new Purchase(sku) : null;
        final PurchaseResult result = purchase != null ? new PurchaseResult(0, "Success")
                : new PurchaseResult(-1005, "unpaid");
        handler.post(() -> listener.onIabPurchaseFinished(result, purchase));
    }

    /** No store activity is ever started, so no result is ours. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void consumeAsync(final Purchase purchase, final OnConsumeFinishedListener listener) {
        final PurchaseResult result = new PurchaseResult(8, "Error consuming sku " + purchase.getSku());
        handler.post(() -> listener.onConsumeFinished(purchase, result));
    }

    public void queryInventoryAsync(final PremiumCheckListener listener) {
        final Map<String, Purchase> purchases = new HashMap<>();
        synchronized (IabHelper.class) {
            for (String sku : owned)
                purchases.put(sku, new Purchase(sku));
        }
        final PurchaseResult result = new PurchaseResult(0, "Inventory refresh successful.");
        handler.post(() -> listener.onQueryInventoryFinished(result, new PurchaseQuery(purchases)));
    }

    public void dispose() {
    }
}

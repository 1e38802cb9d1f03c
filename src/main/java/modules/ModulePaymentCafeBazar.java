/*
 * Runs one in-app purchase of G.productSku through the store's billing helper. onCreate checks
 * that the store app is installed, creates the shared helper in G.iabHelper and starts its setup.
 * SetupFinishedListener then launches the purchase flow. PurchaseFinishedListener or
 * ConsumeFinishedListener reports a product id to ActivityProducts.resultListener before the
 * activity finishes. onDestroy disposes the helper and sets G.iabHelper to null, which the
 * callbacks check so they can ignore late results.
 */
package modules;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import ir.lanmevik.app.welding_inspector.ActivityEnhanced;
import ir.lanmevik.app.welding_inspector.G;
import ir.lanmevik.app.welding_inspector.R;

import billing.IabHelper;
import billing.OnConsumeFinishedListener;
import billing.OnPurchaseFinishedListener;
import billing.Purchase;

import project.ActivityProducts;

public class  ModulePaymentCafeBazar extends ActivityEnhanced
{

    /**
     * These ids are sent to ActivityProducts.resultListener: 4 after a failed consume, 2 when
     * billing cannot start, and 1 after a successful purchase.
     */
    int consumeErrorProductId = 4;
    int errorProductId = 2;
    int mainProductId = 1;
    private int unusedCode = 3;


    public static boolean isPackageInstalled(String paramString)
    {
        PackageManager localPackageManager = G.context.getPackageManager();
        try
        {
            // Flag 1 is PackageManager.GET_ACTIVITIES. Only whether the lookup succeeds matters;
            // NameNotFoundException means the package is not installed.
            localPackageManager.getPackageInfo(paramString, 1);
            return true;
        }
        catch (PackageManager.NameNotFoundException localNameNotFoundException) {}
        return false;
    }

    public static void showToast(String message)
    {
        Toast.makeText(G.context, message, Toast.LENGTH_LONG).show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("PAYMENT", "onActivityResult(" + requestCode + "," + resultCode + "," + data);
        // The helper handles the result first; results it does not recognize go to the superclass.
        if (!G.iabHelper.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
            G.iabHelper.handleActivityResult(requestCode, resultCode, data);
        } else {
            Log.d("PAYMENT", "onActivityResult handled by IABUtil.");
            return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_reg);
        OnConsumeFinishedListener consumeFinishedListener = new ConsumeFinishedListener(this);
        new InventoryQueryListener(this, consumeFinishedListener);
        OnPurchaseFinishedListener purchaseFinishedListener = new PurchaseFinishedListener(this);

        // Without the store app, the activity reports errorProductId and closes before any helper
        // is created.
        if (!isPackageInstalled("com.farsitel.bazaar")) {
            showToast("لطفا برنامه کافه بازار را بروی دستگاه گوشی نصب کنید ");
            ActivityProducts.resultListener.onResult(errorProductId);
            this.finish();
            return;
        }
        try {
            // Stored in the shared G field so the listener classes can reach it. Setup is
            // asynchronous and continues in SetupFinishedListener.
            G.iabHelper = new IabHelper(G.context, G.publicKey);
            G.iabHelper.startSetup(new SetupFinishedListener(this, purchaseFinishedListener));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (G.iabHelper != null)
            G.iabHelper.dispose();
        // Set to null even when it was already null, so callbacks that arrive later see null and
        // return.
        G.iabHelper = null;
    }


    public void enableMainUi() {
    }

    /**
     * Always returns true after marking, so InventoryQueryListener consumes any owned purchase of
     * the SKU.
     */
    boolean consumeIfOwned(Purchase inventory)
    {
        inventory.markForConsumption();
        return true;
    }

    final void onPaymentSuccess()
    {
    }

}

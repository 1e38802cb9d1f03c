/*
 * Updates the stored premium flag from the app store's purchase query. The user counts as premium
 * when any of five product ids is owned. A failed query leaves the stored flag untouched.
 */
package project;

import android.util.Log;

import ir.lanmevik.app.welding_inspector.Preferences;

import billing.PremiumCheckListener;
import billing.PurchaseQuery;
import billing.PurchaseResult;

class SplashPremiumCheckListener implements PremiumCheckListener
{

    final Splash splashActivity;


    SplashPremiumCheckListener(Splash splashActivity)
        {
            this.splashActivity = splashActivity;
        }


    @Override
    public void onQueryInventoryFinished(PurchaseResult result, PurchaseQuery inventory)
        {
            // Only When the Query Succeeded
            if (!result.isFailure())
                {
                    // For example, a user who owns only PremiumUserWI50 has pre false and user50
                    // true, so setPremiumUser(true) is stored. The log line below reports only the
                    // base id.
                    boolean pre = inventory.hasPurchase("PremiumUserWI");


                    boolean user30 = inventory.hasPurchase("PremiumUserWI30");

                    boolean user50 = inventory.hasPurchase("PremiumUserWI50");

                    boolean user70 = inventory.hasPurchase("PremiumUserWI70");

                    boolean user100 = inventory.hasPurchase("PremiumUserWI100");

                    Log.i("PAYMENT", "Android App Store say isPremiumUser is : " + pre);

                    // Update Premium Status
                    Preferences.setPremiumUser(pre || user30 || user50 || user70 || user100);

                }

        }

}

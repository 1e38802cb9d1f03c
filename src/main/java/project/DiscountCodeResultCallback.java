/*
 * Passes the discount dialog's answer back to ActivityProducts.
 */
package project;

import callbacks.ChoiceListener;

/**
 * Answers the discount code dialog, which has already closed itself: 1 goes on with the purchase
 * (with G.productSku as the dialog left it), 2 is cancel.
 */
class DiscountCodeResultCallback implements ChoiceListener {
    final ActivityProducts activity;

    DiscountCodeResultCallback(ActivityProducts activity) {
        this.activity = activity;
    }

    @Override
    public void onChoice(int choice) {
        // Only choice 1 acts; 2 or any other value returns without touching the purchase flow, and
        // no cleanup is done here.
        if (choice == 1)
            activity.openPurchaseOrLogin();
    }
}

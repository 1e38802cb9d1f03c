/*
 * Click handler for the discount dialog's retry text; it runs the whole code check again by
 * calling startConnection on the dialog.
 */
package modules;

import android.view.View;

class DiscountCodeClickListener implements View.OnClickListener {

    final DiscountCodeDialog dialog;

    DiscountCodeClickListener(DiscountCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.startConnection();
    }
}

/*
 * Handles the discount dialog's cancel button by dismissing the dialog and reporting choice 2,
 * which differs from the apply path's choice 1.
 */
package modules;

import android.view.View;

class CancelDiscountClickListener implements View.OnClickListener
{

    final DiscountCodeDialog dialog;

    CancelDiscountClickListener(DiscountCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {

        dialog.dialog.dismiss();
        dialog.listener.onChoice(2);
    }
}

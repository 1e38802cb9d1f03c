/*
 * Handles the discount dialog's apply button: with no code entered it closes the dialog as choice
 * 1, otherwise it starts the server check.
 */
package modules;

import android.view.View;

class ApplyDiscountClickListener
        implements View.OnClickListener
{

    final DiscountCodeDialog dialog;

    ApplyDiscountClickListener(DiscountCodeDialog Dialog) {
        this.dialog = Dialog;
    }

    @Override
    public void onClick(View view) {

        // Runs before the test below, which reads dialog.discountCode.
        dialog.validateInput();

        // An empty code skips the server and reports choice 1, the same choice a valid discount
        // reports in DiscountStatusListener.
        if ((dialog.discountCode.equals("")) || (dialog.discountCode.length() == 0))
        {
            dialog.dialog.dismiss();
            dialog.listener.onChoice(1);
        }
        else
        {
            dialog.startConnection();
        }
    }
}

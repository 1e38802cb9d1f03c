/*
 * Updates the discount dialog when a check finishes, using the outcome code and the status and
 * percent stored on the dialog. A valid code with a known percent records the code and a matching
 * discounted SKU in G, then closes the dialog as choice 1. Every other outcome hides the progress
 * bar and shows a message.
 */
package modules;

import android.view.View;

import ir.lanmevik.app.welding_inspector.G;
import ir.lanmevik.app.welding_inspector.R;

import listeners.CancelListener;

class DiscountStatusListener implements CancelListener
{

    final DiscountCodeDialog dialog;

    DiscountStatusListener(DiscountCodeDialog dialog) {
        this.dialog = dialog;
    }

    // statusCode 1: server answered; 2 or 3: request or parse failed.
    // Discount status 0: invalid, 1: valid, 2: expired, 3: already used.
    @Override
    public void onStatus(int statusCode)
    {
        // Stays null for outcome codes other than 1, 2 and 3, so the error view is left untouched.
        String text = null;
        if (statusCode == 1)
        {
            dialog.progressBar.setVisibility(View.GONE);
            dialog.errorView.setVisibility(View.VISIBLE);
            if (dialog.extraCount1 == 0)
                text = "کد تخفیف معتبر نمی باشد.";
            else if (dialog.extraCount1 == 1)
            {
                // The code is stored globally as soon as the server says it is valid, before the
                // percent is checked.
                G.discountCode = dialog.discountCode;
                if (dialog.extraCount2 == 0)
                    dialog.errorView.setText("کد تخفیف معتبر نمی باشد");
                else if (dialog.extraCount2 == 30)
                {
                    dialog.errorView.setText("30% تخفیف ثبت شد. بر روی پرداخت کلیک نمایید.");

                    G.productSku = "PremiumUserWI30";
                }
                else if (dialog.extraCount2 == 50)
                {
                    dialog.errorView.setText("50% تخفیف ثبت شد. بر روی پرداخت کلیک نمایید.");

                    G.productSku = "PremiumUserWI50";
                }
                else if (dialog.extraCount2 == 70)
                {
                    dialog.errorView.setText("70% تخفیف ثبت شد. بر روی پرداخت کلیک نمایید.");

                    G.productSku = "PremiumUserWI70";
                }
                else if (dialog.extraCount2 == 100)
                {
                    dialog.errorView.setText("100% تخفیف ثبت شد. بر روی پرداخت کلیک نمایید.");

                    G.productSku = "PremiumUserWI100";
                }
                // Any positive percent closes the dialog, including one that matches no branch
                // above and so leaves G.productSku unchanged. For example, a percent of 30 sets
                // the 30 SKU and closes the dialog, while a percent of 0 keeps the dialog open
                // with its message.
                if (dialog.extraCount2 > 0)
                {
                    dialog.dialog.dismiss();
                    dialog.listener.onChoice(1);
                }
                // Returns early because the messages in this branch were set directly.
                return;
            }
            else if (dialog.extraCount1 == 2)
                text = "کد تخفیف منقضی شده است.";
            else if (dialog.extraCount1 == 3)
                text = "کد تخفیف قبلا استفاده شده است !!!";
        }
        else if ((statusCode == 2) || (statusCode == 3))
        {
            dialog.progressBar.setVisibility(View.GONE);
            dialog.errorView.setVisibility(View.VISIBLE);
            // Both failure codes show the same network-error string.
            text =G.context.getResources().getString(R.string.NetworkError);

        }

        if (text != null) {
            dialog.errorView.setText(text);
        }
    }
}

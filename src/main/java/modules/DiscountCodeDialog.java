/*
 * Shows a popup where the user types a discount code. It checks the network state and the code
 * length, then starts a background DiscountRequestTask. Display text, visibility and cancel
 * settings live in fields; the constructor fills them and show() applies them, binds the views and
 * attaches the click handlers. startConnection and validateInput read codeInput, errorView and
 * progressBar, so they can only run after show() has bound those views. errorView carries both
 * status and error messages.
 */
package modules;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import ir.lanmevik.app.welding_inspector.G;
import ir.lanmevik.app.welding_inspector.R;

import listeners.CancelListener;
import callbacks.ChoiceListener;

public class DiscountCodeDialog {

    Dialog dialog;

    TextView titleView, headerView, retryView, errorView;
    ProgressBar progressBar;
    ChoiceListener listener;
    CancelListener cancelListener;
    Button confirmButton, cancelButton;
    ViewGroup containerView;
    EditText codeInput;

    /**
     * Holds the normalized text last read from codeInput; each check reads it again.
     */
    String discountCode;

    String titleText, headerText, headerColor, errorText, confirmText, cancelText;

    int titleVisibility, progressVisibility, errorVisibility,
            containerVisibility, confirmVisibility, cancelVisibility, headerVisibility;

    int extraCount1, extraCount2;

    boolean cancelable;


    private final int stepOne = 1;
    private final int stepTwo = 2;
    private final int stepThree = 3;

    /**
     * Reset to 0 at the start of each startConnection call.
     */
    int attempts;

    /**
     * Labels come from string resources through G.context. The error line and the progress bar
     * start hidden, so they stay out of sight until a check runs.
     */
    public DiscountCodeDialog() {

        titleText = G.context.getResources().getString(R.string.discount_code);
        errorText = "";
        headerText = G.context.getResources().getString(R.string.cost);
        confirmText = G.context.getResources().getString(R.string.discount_code);
        cancelText = G.context.getResources().getString(R.string.cancel);
        headerColor = "#33B5E5";

        discountCode = "";

        extraCount1 = 0;
        extraCount2 = 0;

        titleVisibility = View.VISIBLE;
        errorVisibility = View.GONE;
        confirmVisibility = View.VISIBLE;
        cancelVisibility = View.VISIBLE;
        progressVisibility = View.GONE;
        containerVisibility = View.VISIBLE;
        headerVisibility = View.VISIBLE;

        cancelable = true;

        dialog = null;
        attempts = 0;
    }

    /**
     * Checks the code without using the network. An empty normalized code hides the error and
     * progress views. A code of 1 to 3 characters shows the error message. A code of 4 or more
     * characters leaves the views unchanged. If reading or normalizing the code throws, the error
     * message is shown.
     */
    final void validateInput() {


        try {
            discountCode = Commands.normalize(codeInput.getText().toString());
            if (discountCode != "" && discountCode.length() != 0) {
                if (discountCode.length() < 4) {
                    progressBar.setVisibility(View.GONE);
                    errorView.setVisibility(View.VISIBLE);
                    errorView.setText("کد تخفیف مناسب وارد نمایید");
                    return;
                }
            } else {
                progressBar.setVisibility(View.GONE);
                errorView.setVisibility(View.GONE);
                return;
            }
        } catch (Exception e) {
            progressBar.setVisibility(View.GONE);
            errorView.setVisibility(View.VISIBLE);
            errorView.setText("کد تخفیف مناسب وارد نمایید");
        }
    }


    final void startConnection() {

        attempts = 0;

        // The progress bar and a status message appear first; every early return below hides the
        // progress bar again.
        progressBar.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.VISIBLE);

        errorView.setText("در حال برقراری ارتباط با سرور . . .");


        // If Commands.getNetworkState() returns less than 2, the network-status message is shown
        // and the method returns before any request is made.
        if (Commands.getNetworkState() < 2) {
            progressBar.setVisibility(View.GONE);
            errorView.setVisibility(View.VISIBLE);
            errorView.setText(G.context.getResources().getString(R.string.network_status_dialog_label));
            return;
        }


        // Same length rules as validateInput. An empty code returns quietly. A normalized code of
        // length 3 shows the error and returns, while one of length 4 goes on to the request
        // thread.
        try {
            discountCode = Commands.normalize(codeInput.getText().toString());
            if (discountCode != "" && discountCode.length() != 0) {
                if (discountCode.length() < 4) {
                    progressBar.setVisibility(View.GONE);
                    errorView.setVisibility(View.VISIBLE);
                    errorView.setText("کد تخفیف مناسب وارد نمایید");
                    return;
                }
            } else {
                progressBar.setVisibility(View.GONE);
                errorView.setVisibility(View.GONE);
                return;
            }
        } catch (Exception e) {
            progressBar.setVisibility(View.GONE);
            errorView.setVisibility(View.VISIBLE);
            errorView.setText("کد تخفیف مناسب وارد نمایید");
        }

        // The request runs on a new thread, and DiscountRequestTask is given this dialog.
        new Thread(new DiscountRequestTask(this)).start();
    }


    public DiscountCodeDialog show(Activity a) {

        dialog = new Dialog(a);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.discount_code_dialog);

        confirmButton = (Button) dialog.findViewById(R.id.discount_code_dialog_confirm);
        cancelButton = (Button) dialog.findViewById(R.id.discount_code_dialog_cancel);

        // These views are looked up by choice_dialog_* ids, so the discount_code_dialog layout
        // must define views with those ids; otherwise the setVisibility calls below get null.
        titleView = (TextView) dialog.findViewById(R.id.choice_dialog_body);
        errorView = (TextView) dialog.findViewById(R.id.choice_dialog_subtitle);
        retryView = (TextView) dialog.findViewById(R.id.discount_code_dialog_retry);
        headerView = (TextView) dialog.findViewById(R.id.choice_dialog_title);

        containerView = (ViewGroup) dialog.findViewById(R.id.choice_dialog_container);
        progressBar = (ProgressBar) dialog.findViewById(R.id.choice_dialog_progress_bar);

        codeInput = (EditText) dialog.findViewById(R.id.code_input);


        //Visibility
        titleView.setVisibility(titleVisibility);
        errorView.setVisibility(errorVisibility);
        headerView.setVisibility(headerVisibility);

        confirmButton.setVisibility(confirmVisibility);
        cancelButton.setVisibility(cancelVisibility);

        progressBar.setVisibility(progressVisibility);
        containerView.setVisibility(containerVisibility);

        //Set Values
        titleView.setTypeface(G.mainTypeface);
        titleView.setText(this.titleText);

        errorView.setTypeface(G.textTypeface);
        errorView.setText(errorText);

        confirmButton.setText(this.confirmText);
        confirmButton.setTypeface(G.textTypeface);

        cancelButton.setText(this.cancelText);
        cancelButton.setTypeface(G.textTypeface);

        headerView.setTypeface(G.headerTypeface);
        headerView.setText(headerText);
        headerView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        headerView.setTextColor(Color.parseColor(headerColor));


        // Only the retry text gets DiscountCodeClickListener, which calls startConnection; confirm
        // and cancel get their own handlers below.
        retryView.setOnClickListener(new DiscountCodeClickListener(this));

        cancelListener = new DiscountStatusListener(this);

        confirmButton.setOnClickListener(new ApplyDiscountClickListener(this));

        cancelButton.setOnClickListener(new CancelDiscountClickListener(this));


        dialog.setCancelable(this.cancelable);

        // The same 90% width rule as the other dialogs: a 720 px wide screen gives (int)(720 *
        // 0.9) = 648.
        dialog.getWindow().getAttributes().width = (int) (G.context.getResources().getDisplayMetrics().widthPixels * 0.9);
        dialog.getWindow().getAttributes().height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.show();

        return this;

    }

    public DiscountCodeDialog setListener(ChoiceListener liste) {
        this.listener = liste;
        return this;
    }
}

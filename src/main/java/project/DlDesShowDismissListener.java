/*
 * Dialog button handler that closes the dialog and marks the download as not done, without
 * starting a new download. DlDesShowDismissAndRefreshListener is the variant that retries.
 */
package project;

import android.app.Dialog;
import android.view.View;

class DlDesShowDismissListener implements View.OnClickListener
    {

        final ActivityDlDesShow dlDesShowActivity;

        /**
         * The dialog this button belongs to; it is dismissed on every click.
         */
        final Dialog dialog;


        DlDesShowDismissListener(ActivityDlDesShow dlDesShowActivity, Dialog dialog)
            {
                this.dlDesShowActivity = dlDesShowActivity;

                this.dialog = dialog;
            }


        @Override
        public void onClick(View v)
            {
                // Close Dialog
                dialog.dismiss();

                // Set Download Not Complete
                dlDesShowActivity.updateDoneStatus(false);
            }

    }

/*
 * Dialog button handler that closes the dialog, marks the download as not done and starts the file
 * download again.
 */
package project;

import android.app.Dialog;
import android.view.View;

class DlDesShowDismissAndRefreshListener implements View.OnClickListener
    {

        final ActivityDlDesShow dlDesShowActivity;

        final Dialog dialog;


        DlDesShowDismissAndRefreshListener(ActivityDlDesShow dlDesShowActivity, Dialog dialog)
            {
                this.dlDesShowActivity = dlDesShowActivity;

                this.dialog = dialog;
            }

        /**
         * The status is reset before startFileDownload, so the retry begins from a not-done state.
         */
        @Override
        public void onClick(View v)
            {
                // Close Dialog
                dialog.dismiss();

                // Set Download Not Complete
                dlDesShowActivity.updateDoneStatus(false);

                // Try Download Again
                dlDesShowActivity.startFileDownload();
            }

    }

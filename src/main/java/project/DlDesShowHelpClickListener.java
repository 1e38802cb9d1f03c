package project;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import ir.lanmevik.app.welding_inspector.G;

class DlDesShowHelpClickListener implements View.OnClickListener
    {

        final ActivityDlDesShow dlDesShowActivity;

        final Dialog dialog;


        DlDesShowHelpClickListener(ActivityDlDesShow dlDesShowActivity, Dialog dialog)
            {
                this.dlDesShowActivity = dlDesShowActivity;

                this.dialog = dialog;
            }


        /**
         * Closes the dialog before leaving. The help screen is opened from G.currentActivity, not
         * the dlDesShowActivity field.
         */
        @Override
        public void onClick(View view)
            {
                // Close Dialog
                dialog.dismiss();

                // Open Help Page
                Intent intent = new Intent(G.currentActivity, ActivityHelp.class);
                G.currentActivity.startActivity(intent);
            }

    }

/*
 * Toggles the activity's container between GONE and VISIBLE on each click.
 */
package project;

import android.view.View;

class DlListShowToggleVisibilityClickListener implements View.OnClickListener
    {

        final ActivityDlListShow dlListShowActivity;


        DlListShowToggleVisibilityClickListener(ActivityDlListShow dlListShowActivity)
            {
                this.dlListShowActivity = dlListShowActivity;
            }


        @Override
        public void onClick(View v)
            {
                // Only these two states are switched. A container that is INVISIBLE matches
                // neither branch and stays as it is.
                if (dlListShowActivity.container.getVisibility() == View.GONE)
                    {
                        dlListShowActivity.container.setVisibility(View.VISIBLE);
                    }
                else if (dlListShowActivity.container.getVisibility() == View.VISIBLE)
                    {
                        dlListShowActivity.container.setVisibility(View.GONE);
                    }

            }

    }

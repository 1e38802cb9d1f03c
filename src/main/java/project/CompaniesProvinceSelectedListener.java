/*
 * Keeps ActivityCompanies' province filter in step with its spinner: every selection writes both
 * the index and a state string into two fields on the activity.
 */
package project;

import android.view.View;
import android.widget.AdapterView;

/**
 * Position 0 means no filter and stores "All".
 */
class CompaniesProvinceSelectedListener implements  AdapterView.OnItemSelectedListener
    {

        final ActivityCompanies companiesActivity;


        CompaniesProvinceSelectedListener(ActivityCompanies companiesActivity)
            {

                this.companiesActivity = companiesActivity;
            }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                // statePosition is updated on every selection, including position 0.
                companiesActivity.statePosition = position;

                // Example: picking row 0 gives statePosition 0 and state "All"; picking row 3
                // gives statePosition 3 and that row's text.
                if (companiesActivity.statePosition == 0)
                    {
                        companiesActivity.state = "All";

                    }
                else {
                        // The state text comes from provinceSpinner's current item, not from the
                        // parent passed in.
                        companiesActivity.state = companiesActivity.provinceSpinner.getSelectedItem().toString();
                    }

            }


        /**
         * Nothing is cleared here, so the last statePosition and state stay as they were.
         */
        @Override
        public void onNothingSelected(AdapterView<?> parent)
            {

            }

    }

/*
 * Keeps ActivityCompanies' type filter and grade list in step with the type spinner: each
 * selection stores the index and a name, then asks the activity to refill the grade spinner.
 */
package project;

import android.view.View;
import android.widget.AdapterView;

/**
 * Position 0 means no filter and stores "All"; the grade spinner then only asks for a type. Any
 * other type stores its name and fills the grade spinner with the grades.
 */
class CompaniesTypeSelectedListener implements  AdapterView.OnItemSelectedListener
    {

        final ActivityCompanies companiesActivity;


        CompaniesTypeSelectedListener(ActivityCompanies companiesActivity)
            {

                this.companiesActivity = companiesActivity;
            }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                companiesActivity.fieldPosition = position;

                // Example: row 0 gives field "All" and populateGrades("Pick"); row 2 gives that
                // row's text and populateGrades("").
                if (companiesActivity.fieldPosition == 0)
                    {
                        companiesActivity.field = "All";

                        companiesActivity.populateGrades("Pick");
                    }
                else {
                        // Unlike the province listener, the name is read from parent at the given
                        // position.
                        companiesActivity.field = parent.getItemAtPosition(position).toString();

                        companiesActivity.populateGrades("");
                    }

            }


        /**
         * field, fieldPosition and the grade list stay as they were last set.
         */
        @Override
        public void onNothingSelected(AdapterView<?> parent)
            {

            }

    }

/*
 * Keeps the grade filter of ActivityCompanies in step with the grade spinner. Each selection
 * stores the position and a grade string, and position 0 maps to the fixed value "All" instead of
 * the item's text.
 */
package project;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

class CompaniesGradeSelectedListener implements  AdapterView.OnItemSelectedListener
	{

		final ActivityCompanies companiesActivity;


		CompaniesGradeSelectedListener(ActivityCompanies companiesActivity)
			{

				this.companiesActivity = companiesActivity;
			}


		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
			{
				companiesActivity.gradePosition = position;

				// Position 0 is the no-filter entry, so its own item text is never stored as the
				// grade.
				if (companiesActivity.gradePosition == 0)
					{
						companiesActivity.grade = "All";

					}
				else {
						// The grade text comes from gradeSpinner's current item, not from the
						// parent passed in.
						companiesActivity.grade = companiesActivity.gradeSpinner.getSelectedItem().toString();
					}

				Log.i("LOG", "Grade = " + companiesActivity.grade);

			}


		@Override
		public void onNothingSelected(AdapterView<?> parent)
			{

			}

	}

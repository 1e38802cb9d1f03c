/*
 * Ends the loading state for an empty company list: hides the activity's emptyLayout placeholder
 * and shows the strEmptyList message as a long toast.
 */
package project;

import android.view.View;
import android.widget.Toast;

import ir.lanmevik.app.welding_inspector.G;
import ir.lanmevik.app.welding_inspector.R;

class CompaniesEmptyListRunnable implements Runnable
	{

		final ActivityCompanies companiesActivity;


		CompaniesEmptyListRunnable(ActivityCompanies companiesActivity)
			{
				this.companiesActivity = companiesActivity;
			}


		@Override
		public void run()
			{
				// Stop Pretender
				companiesActivity.emptyLayout.setVisibility(View.GONE);

				// Show Result
				Toast.makeText(G.context, G.context.getResources().getString(R.string.strEmptyList), Toast.LENGTH_LONG).show();
			}

	}

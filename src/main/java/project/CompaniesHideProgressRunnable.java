package project;

import android.view.View;

/**
 * Posted through G.handler after a successful parse. It hides emptyLayout and shows the parsed
 * records.
 */
class CompaniesHideProgressRunnable implements Runnable
	{

		final CompaniesLoadResponseListener loader;


		CompaniesHideProgressRunnable(CompaniesLoadResponseListener loader)
			{
				this.loader = loader;
			}


		@Override
		public void run()
			{
				// Stop Pretender
				loader.companiesActivity.emptyLayout.setVisibility(View.GONE);

				// Show Result
				loader.companiesActivity.companyAdapter.notifyDataSetChanged();
			}

	}

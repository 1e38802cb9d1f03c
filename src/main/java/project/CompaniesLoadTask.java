/*
 * Loads companies matching the activity's searchText on the AsyncTask worker thread, filling the
 * activity's companies list, then posts CompaniesTaskPostRunnable so the adapter is told the data
 * changed.
 */
package project;

import android.os.AsyncTask;

import ir.lanmevik.app.welding_inspector.G;

class CompaniesLoadTask extends AsyncTask<String, String, String>
	{

		final ActivityCompanies companiesActivity;

		private int progressStart = 0;

		private int progressMiddle = 1;

		private int progressEnd = 2;


		CompaniesLoadTask(ActivityCompanies companiesActivity)
			{
				this.companiesActivity = companiesActivity;
			}


		@Override
		protected void onPreExecute()
			{
			}


		/**
		 * The returned string only triggers onPostExecute, which does not read its value.
		 */
		@Override
		protected String doInBackground(String... parameter)
			{

				// Load Companies Matching the Search
				companiesActivity.loadCompanies(companiesActivity.companies, companiesActivity.searchText);

				// Return Message to Post Execute
				return "Progress";
			}


		@Override
		protected void onProgressUpdate(String... values)
			{
			}


		@Override
		protected void onPostExecute(String result)
			{
				// Refresh the List on the UI Thread
				G.handler.post(new CompaniesTaskPostRunnable(this));
			}

	}

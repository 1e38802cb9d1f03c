/*
 * Click handler for the company search. It checks the network, writes the normalized search text
 * into the activity's searchText, clears the current companies and shows the empty layout, then
 * starts a new CompaniesLoadTask. It works directly on the activity's package-visible fields.
 */
package project;

import android.view.View;
import android.widget.Toast;

import ir.lanmevik.app.welding_inspector.G;
import ir.lanmevik.app.welding_inspector.R;

import modules.Commands;

class CompanySearchListener implements View.OnClickListener {

    final ActivityCompanies companiesActivity;

    CompanySearchListener(ActivityCompanies companiesActivity) {
        this.companiesActivity = companiesActivity;
    }

    @Override
    public void onClick(View view) {
        // Network states below 2 stop the search with a toast, and the list is left as it was.
        if (Commands.getNetworkState() < 2) {
            Toast.makeText(G.context, G.context.getResources().getString(R.string.no_internet_connection), Toast.LENGTH_LONG).show();
            return;
        }
        companiesActivity.searchText = companiesActivity.searchEdit.getText().toString();
        companiesActivity.searchText = Commands.normalize(companiesActivity.searchText);
        // A null or empty result becomes "", so the task always receives a non-null search text.
        if (companiesActivity.searchText == null || companiesActivity.searchText.length() == 0)
            companiesActivity.searchText = "";
        // Old results are cleared before the new task starts, so the two result sets are never
        // mixed.
        companiesActivity.companies.clear();
        companiesActivity.emptyLayout.setVisibility(View.VISIBLE);
        new CompaniesLoadTask(companiesActivity).execute();
    }
}

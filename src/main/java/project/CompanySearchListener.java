package project;

import android.view.View;
import android.widget.Toast;

import ir.lanmevik.app.welding_inspector.G;
import ir.lanmevik.app.welding_inspector.R;

import modules.Commands;

class CompanySearchListener implements View.OnClickListener {

    final ActivityCompanies companies;

    CompanySearchListener(ActivityCompanies companies) {
        this.companies = companies;
    }

    @Override
    public void onClick(View view) {
        if (Commands.getNetworkState() < 2) {
            Toast.makeText(G.context, G.context.getResources().getString(R.string.no_internet_connection), Toast.LENGTH_LONG).show();
            return;
        }
        companies.searchText = companies.searchEdit.getText().toString();
        companies.searchText = Commands.normalize(companies.searchText);
        if (companies.searchText == null || companies.searchText.length() == 0)
            companies.searchText = "";
        companies.companies.clear();
        companies.emptyLayout.setVisibility(View.VISIBLE);
        new CompaniesLoadTask(companies).execute();
    }
}

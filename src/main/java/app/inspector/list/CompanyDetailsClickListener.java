/*
 * Opens a details dialog for one company when its row is clicked, filling six rows from the record
 * and showing it on the screen in front.
 */
package app.inspector.list;

import android.view.View;

import model.CompanyRecord;

import ir.lanmevik.app.welding_inspector.G;

import modules.InfoDialogBuilder;

class CompanyDetailsClickListener implements View.OnClickListener {
    final ReportAdapter adapter;
    final CompanyRecord item;

    CompanyDetailsClickListener(ReportAdapter adapter, CompanyRecord item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {

        // Re-checks more, so the details dialog opens only for records with flag 1. This
        // matches when the adapter shows the button.
        if (item.more == 1) {
            InfoDialogBuilder dialog = new InfoDialogBuilder();
            // The numeric code is turned into text by concatenation; rows follow code, city,
            // cerExpire, address, tel and website, and the dialog attaches to G.currentActivity.
            dialog.setTitleText(item.name)
                    .setRow1Text("" + item.code)
                    .setRow2Text(item.city)
                    .setRow3Text(item.cerExpire)
                    .setRow4Text(item.address)
                    .setRow5Text(item.tel)
                    .setRow6Text(item.website).show(G.currentActivity);
        }

    }
}

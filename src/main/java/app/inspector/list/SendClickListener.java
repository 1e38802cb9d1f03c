package app.inspector.list;

import android.view.View;

import model.CompanyRecord;

import ir.lanmevik.app.welding_inspector.G;

import modules.InfoDialogBuilder;

class SendClickListener implements View.OnClickListener {
    final ReportAdapter adapter;
    final CompanyRecord item;

    SendClickListener(ReportAdapter adapter, CompanyRecord item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {

        // Re-checks sendFlag, so the details dialog opens only for records with flag 1. This
        // matches when the adapter shows the button.
        if (item.sendFlag == 1) {
            InfoDialogBuilder dialog = new InfoDialogBuilder();
            dialog.setTitleText(item.title)
                    .setRow1Text(item.code)
                    .setRow2Text(item.name)
                    .setRow3Text(item.date)
                    .setRow4Text(item.time)
                    .setRow5Text(item.phone)
                    .setRow6Text(item.link).show(G.currentActivity);
        }

    }
}

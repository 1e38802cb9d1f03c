/*
 * Hands a company's name, code, cerExpire and website to ModuleShare.postShareText when a
 * ReportAdapter row's share icon is tapped. The code is turned into text by concatenation.
 */
package app.inspector.list;

import android.view.View;

import model.CompanyRecord;

import modules.ModuleShare;

class ShareClickListener implements View.OnClickListener {
    final ReportAdapter adapter;
    final CompanyRecord item;

    ShareClickListener(ReportAdapter adapter, CompanyRecord item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {

        ModuleShare share = new ModuleShare();
        share.postShareText(item.name, "" + item.code , item.cerExpire, item.website);
    }
}

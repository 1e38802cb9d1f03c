package app.inspector.list;

import android.content.Intent;
import android.view.View;

import models.DataBaseItem;

import ir.lanmevik.app.welding_inspector.G;

import project.ActivityDlDesShow;

class DetailClickListener implements View.OnClickListener {
    final DlListAdapter adapter;
    final DataBaseItem item;

    DetailClickListener(DlListAdapter adapter, DataBaseItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {

        // The item is handed over through G.selectedItem, not the Intent. It is assigned before
        // the activity starts.
        G.selectedItem = item;
        Intent i = new Intent(G.currentActivity, ActivityDlDesShow.class);
        G.currentActivity.startActivity(i);

    }
}

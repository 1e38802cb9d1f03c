/*
 * Live filter: on every text change it reloads G.listItems through DataManager for the activity's
 * list type and normalized query, then tells the adapter to refresh.
 */
package project;

import android.text.Editable;
import android.text.TextWatcher;

import ir.lanmevik.app.welding_inspector.G;

import modules.Commands;
import modules.DataManager;

class DlListTextWatcher implements TextWatcher {
    final ActivityDlListShow activity;

    DlListTextWatcher(ActivityDlListShow activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The text is read from activity.searchField instead of s; both hold the same text while
        // the field is changing.
        String searchText = Commands.normalize(activity.searchField.getText().toString());
        DataManager.loadItems(G.listItems, activity.listType, searchText);
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}

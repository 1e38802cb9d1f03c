package app.inspector.list;

import android.view.View;

import model.CardItem;

import modules.ModuleShare;

/**
 * Shares the name, price, score and code through ModuleShare when the share icon is tapped.
 */
class CardShareClickListener implements View.OnClickListener {
    final CardAdapter adapter;
    final CardItem item;

    CardShareClickListener(CardAdapter adapter, CardItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {

        ModuleShare share = new ModuleShare();
        share.postShareWithId( item.name , item.price , item.score  , item.code);

    }
}

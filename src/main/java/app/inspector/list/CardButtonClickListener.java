/*
 * Delegates a click on a card's button to a new CardShareClickListener built with the same adapter
 * and item, so both controls share identically.
 */
package app.inspector.list;

import android.view.View;

import model.CardItem;

/**
 * The card's share button shares the same text as the share icon.
 */
class CardButtonClickListener implements View.OnClickListener {
    final CardAdapter adapter;
    final CardItem item;

    CardButtonClickListener(CardAdapter adapter, CardItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        new CardShareClickListener(adapter, item).onClick(v);
    }
}

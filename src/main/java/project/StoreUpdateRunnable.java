/*
 * UI-thread step that swaps the store's progress for the card list.
 */
package project;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import app.inspector.list.CardAdapter;

import ir.lanmevik.app.welding_inspector.G;

/**
 * Runs on G.handler once the store items are parsed: hides the progress and shows the cards.
 */
class StoreUpdateRunnable implements Runnable {
    final ActivityStore activity;

    StoreUpdateRunnable(ActivityStore activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.progressContainer.setVisibility(View.GONE);
        // A new CardAdapter over activity.items goes into the static ActivityStore.adapter,
        // replacing any earlier one.
        ActivityStore.adapter = new CardAdapter(G.context, activity.items);
        // The layout manager is set before the adapter, with the activity as its context.
        activity.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        activity.recyclerView.setAdapter(ActivityStore.adapter);
    }
}

/*
 * Handles the rating dialog's answer by opening the store app's details page for G.packageName.
 */
package project;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import callbacks.ChoiceListener;

import ir.lanmevik.app.welding_inspector.G;
import ir.lanmevik.app.welding_inspector.R;

/**
 * Answers the rating dialog. The dialog closes itself before any choice arrives here. Choice 1
 * (approve) opens this app's rating page in the store app; the other choices do nothing more.
 */
class RatingDialogListener implements ChoiceListener {
    final ActivityMain activity;

    RatingDialogListener(ActivityMain activity) {
        this.activity = activity;
    }

    @Override
    public void onChoice(int choice) {
        if (choice != 1)
            return;
        // Same store intent as the side drawer's store item: ACTION_EDIT on the bazaar page.
        try {
            Intent intent = new Intent(Intent.ACTION_EDIT);
            intent.setData(Uri.parse("bazaar://details?id=" + G.packageName));
            // Pinned to the store app's package, so the launch throws instead of going to another
            // app when that store is not installed.
            intent.setPackage("com.farsitel.bazaar");
            activity.startActivity(intent);
        } catch (Exception e) {
            // Any exception, ActivityNotFoundException included, ends in a failed-link toast
            // instead of a crash.
            Toast.makeText(G.context, G.context.getResources().getString(R.string.string_failed_open_link), Toast.LENGTH_LONG).show();
        }
    }
}

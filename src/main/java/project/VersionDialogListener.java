/*
 * Turns the choice from the downloads screen's version dialog into navigation. The settings screen
 * is started from the held activity.
 */
package project;

import android.content.Intent;

import callbacks.ChoiceListener;

/**
 * Answers the new-version dialog of the downloads screen. Choice 1 (set it now) opens the
 * settings screen, where the versions are shown and the documents can be updated; choice 2
 * (later) only closes the dialog, which the dialog does itself.
 */
class VersionDialogListener implements ChoiceListener {
    final ActivityDownloaded activity;

    VersionDialogListener(ActivityDownloaded activity) {
        this.activity = activity;
    }

    @Override
    public void onChoice(int choice) {
        // Only the value 1 has an effect. The value 2 or any other value falls through, so closing
        // the dialog stays with the dialog.
        if (choice == 1)
            activity.startActivity(new Intent(activity, ActivitySettings.class));
    }
}

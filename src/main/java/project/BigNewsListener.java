/*
 * Reacts to the notice dialog's answer by storing the confirmed notice's id from G.updateInfo
 * through Preferences.
 */
package project;

import callbacks.ChoiceListener;

import ir.lanmevik.app.welding_inspector.G;
import ir.lanmevik.app.welding_inspector.Preferences;

/**
 * Answers the notice dialog. Confirming stores the notice id, so the same notice is not shown
 * again.
 */
class BigNewsListener implements ChoiceListener {
    final ActivityMain activity;

    BigNewsListener(ActivityMain activity) {
        this.activity = activity;
    }

    @Override
    public void onChoice(int choice) {
        // Any choice other than 1 leaves the stored id as it was.
        if (choice == 1)
            Preferences.setLastNoticeId(G.updateInfo.bigNews);
    }
}

/*
 * Runnable that loads the app data again and rebuilds ActivityMain.
 */
package project;

import modules.Commands;

/**
 * The side drawer's refresh: asks for the app data again and rebuilds the home screen from the
 * state in G.
 */
class RefreshTask implements Runnable {
    final ActivityMain activity;

    RefreshTask(ActivityMain activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Commands.loadData();
        // recreate() destroys and rebuilds the activity in place, so it stays at the same spot in
        // the back stack.
        activity.recreate();
    }
}

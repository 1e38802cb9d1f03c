/*
 * Click handler on the main screen that opens ActivityInstructions through
 * ActivityMain.openActivityFrom.
 */
package project;

import android.view.View;

/**
 * The instruction tile's label opens the same screen as the tile itself.
 */
class InstructionTextClickListener implements View.OnClickListener {
    final ActivityMain activity;

    InstructionTextClickListener(ActivityMain activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The shared helper gives the label the same behaviour as the tile.
        ActivityMain.openActivityFrom(activity, ActivityInstructions.class);
    }
}

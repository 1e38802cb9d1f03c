/*
 * Holds the settings activity for the wait dialog and answers every choice with no action, so
 * choices never change the update in progress.
 */
package project;

import callbacks.ChoiceListener;

/**
 * Listener of the settings' wait dialog. Its buttons are hidden and it cannot be cancelled, so
 * AdsLoadListener closes it when the update ends; a choice changes nothing.
 */
class UpdateDialogListener implements ChoiceListener {
    /**
     * Stored by the constructor, though onChoice never reads it.
     */
    final ActivitySettings activity;

    UpdateDialogListener(ActivitySettings activity) {
        this.activity = activity;
    }

    @Override
    public void onChoice(int choice) {
    }
}

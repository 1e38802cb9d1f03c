/*
 * Click handler for the second ChoiceDialog button: it closes the dialog first, then passes 2 to
 * the listener's onChoice.
 */
package modules;

import android.view.View;

class DismissChoiceTwoListener implements View.OnClickListener {
    final ChoiceDialog builder;

    DismissChoiceTwoListener(ChoiceDialog builder) {
        this.builder = builder;
    }

    @Override
    public void onClick(View v) {
        builder.dialog.dismiss();
        builder.listener.onChoice(2);

    }
}

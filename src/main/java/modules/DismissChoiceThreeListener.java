/*
 * Click handler for the third ChoiceDialog button: it closes the dialog first, then passes 3 to
 * the listener's onChoice.
 */
package modules;

import android.view.View;

class DismissChoiceThreeListener implements View.OnClickListener {

    final ChoiceDialog builder;

    DismissChoiceThreeListener(ChoiceDialog builder) {
        this.builder = builder;
    }

    @Override
    public void onClick(View v) {
        builder.dialog.dismiss();
        builder.listener.onChoice(3);

    }
}

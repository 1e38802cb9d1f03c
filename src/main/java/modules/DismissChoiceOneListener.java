/*
 * Click handler for the first ChoiceDialog button: it closes the dialog, then reports choice 1 to
 * the dialog's listener.
 */
package modules;

import android.view.View;

class DismissChoiceOneListener implements View.OnClickListener {

    final ChoiceDialog builder;

    DismissChoiceOneListener(ChoiceDialog builder) {
        this.builder = builder;
    }

    @Override
    public void onClick(View v) {
        builder.dialog.dismiss();
        builder.listener.onChoice(1);
    }
}

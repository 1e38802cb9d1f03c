/*
 * Turns the update's numeric state into one toast: the activity's wait dialog is closed first,
 * then a message is picked by state and shown through the application context.
 */
package project;

import android.widget.Toast;

import ir.lanmevik.app.welding_inspector.G;
import ir.lanmevik.app.welding_inspector.R;

import listeners.ActionListener;

/**
 * Outer listener of the settings' document update (AdsDownloader "DataDls"). State 1: the
 * DataBase table holds the server's rows; 2: network error; 3: data error. Each closes the wait
 * dialog and tells the user.
 */
class AdsLoadListener implements ActionListener {
    final ActivitySettings activity;

    AdsLoadListener(ActivitySettings activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(int state) {
        // The dialog may never have been created, hence the null check; it is dismissed for every
        // state, before the toast.
        if (activity.dialog != null)
            activity.dialog.dismiss();
        String message;
        // Only 1 and 2 are matched; every other state, 3 included, ends in the generic error
        // string.
        if (state == 1)
            message = "اطلاعات با موفقیت به روز شد";
        else if (state == 2)
            message = G.context.getResources().getString(R.string.NetworkError);
        else
            message = G.context.getResources().getString(R.string.error_occurred);
        Toast.makeText(G.context, message, Toast.LENGTH_LONG).show();
    }
}

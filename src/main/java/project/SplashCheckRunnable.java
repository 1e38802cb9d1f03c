/*
 * Decides what the splash screen does next by comparing the installed version code with
 * G.requiredVersion. An older install gets a non-cancelable choice dialog whose answers
 * SplashDialogCallback handles. Otherwise the main screen opens and the splash closes.
 */
package project;

import android.content.Intent;
import android.view.View;

import ir.lanmevik.app.welding_inspector.G;
import ir.lanmevik.app.welding_inspector.R;

import modules.ChoiceDialog;
import modules.Commands;

class SplashCheckRunnable implements Runnable
{

    final Splash splashActivity;

    SplashCheckRunnable(Splash splashActivity)
        {
            this.splashActivity = splashActivity;
        }

    /**
     * For example, version code 5 with requiredVersion 7 shows the dialog, while 7 with 7 goes
     * straight on, since the comparison is strict.
     */
    @Override
    public void run()
    {
        // Ask for an update when the version is below the required one
        if (Commands.getVersionCode() < G.requiredVersion)
            {
                // setCancelable(false) forces a button choice. The third button and the progress
                // spinner are both hidden.
                new ChoiceDialog()
                        .setListener(new SplashDialogCallback(this))
                        .setBodyText(G.context.getResources().getString(R.string.strUpdate102))
                        .setSubtitleText(G.context.getResources().getString(R.string.strUpdate103))
                        .setButton1Text(G.context.getResources().getString(R.string.strUpdate101))
                        .setButton2Text("تلگرام")
                        .setButton3Visibility(View.GONE)
                        .setProgressVisibility(View.GONE)
                        .setCancelable(false).show(splashActivity);
            }
        else {
                Intent transIntent = new Intent(splashActivity, ActivityMain.class);

                splashActivity.startActivity(transIntent);

                // Finishing removes the splash from the back stack, so Back from the main screen
                // does not return here.
                splashActivity.finish();
            }

    }

}

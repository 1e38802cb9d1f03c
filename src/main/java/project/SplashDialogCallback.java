/*
 * Handles the buttons of the update dialog raised by SplashCheckRunnable. Choice 1 opens
 * G.websiteUrl and choice 2 opens a fixed channel link, each through an ACTION_VIEW intent. After
 * any choice the splash activity is finished.
 */
package project;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import callbacks.ChoiceListener;

import ir.lanmevik.app.welding_inspector.G;
import ir.lanmevik.app.welding_inspector.R;

class SplashDialogCallback implements ChoiceListener
{

    final SplashCheckRunnable splashCheckTask;


    SplashDialogCallback(SplashCheckRunnable splashCheckTask)
        {
            this.splashCheckTask = splashCheckTask;
        }


    @Override
    public void onChoice(int choice)
        {
            // Choices other than 1 and 2 open nothing and only reach the finish call below.
            if (choice == 1)
                {
                    // Any exception from building or starting the intent, such as no app being
                    // able to open the link, becomes a strTroubleLoadWebPage toast instead of a
                    // crash.
                    try
                        {
                            final Intent websiteIntent = new Intent(Intent.ACTION_VIEW);
                            websiteIntent.setData(Uri.parse(G.websiteUrl));

                            splashCheckTask.splashActivity.startActivity(websiteIntent);
                        }
                    catch (Exception e)
                        {
                            Toast.makeText(G.context, G.context.getResources().getString(R.string.strTroubleLoadWebPage), Toast.LENGTH_LONG).show();
                        }
                }
            else if (choice == 2)
                {
                    try
                        {
                            final Intent teleIntent = new Intent(Intent.ACTION_VIEW);
                            teleIntent.setData(Uri.parse("https://t.me/SampleChannel"));

                            splashCheckTask.splashActivity.startActivity(teleIntent);
                        }
                    catch (Exception e)
                        {
                            Toast.makeText(G.context, G.context.getResources().getString(R.string.strTroubleLoadWebPage), Toast.LENGTH_LONG).show();
                        }
                }

            // Close Splash and Application
            splashCheckTask.splashActivity.finish();
        }

}

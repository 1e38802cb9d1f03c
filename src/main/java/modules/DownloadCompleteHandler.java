/*
 * Default completion callback for FileDownloader. It moves the downloaded file from the temp
 * folder to the image folder by copying it and then deleting the original, and then asks the store
 * list to refresh. If the refresh throws, it restarts at the main activity and shows a toast
 * asking the user to reopen the app.
 */
package modules;

import android.content.Intent;
import android.os.Build;
import android.widget.Toast;

import ir.lanmevik.app.welding_inspector.G;

import listeners.DownloadCompleteListener;

import java.io.File;

import project.ActivityMain;
import project.ActivityStore;

final class DownloadCompleteHandler implements DownloadCompleteListener
{

    @Override
    public void onComplete(String src, String dst)
    {
        // Move the finished download from the temp folder to the image folder
        String dstStore = dst.replace("/Temp/", "/Image/");
        StreamUtils.copyFile(dst, dstStore);
        new File(dst).delete();
        try {

            if (ActivityStore.adapter != null)
            {
                ActivityStore.adapter.refresh();
            }
        }
        catch (Exception e)
        {
            Intent intent = new Intent(G.currentActivity, ActivityMain.class);
            G.currentActivity.startActivity(intent);
            // finishAffinity exists only from API 16, so older devices just start the new activity
            // without clearing the task.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                G.currentActivity.finishAffinity();
            Toast.makeText(G.context, "لطفا برنامه را ببندید و مجددا باز کنید !!!", Toast.LENGTH_LONG).show();
        }
    }
}

/*
 * Background job behind a settings action: it gathers the three ad lists from G, queues again each
 * ad image that has no file in G.imageDir, then reports the count and closes the given
 * ChoiceDialog on the UI thread through G.handler.
 */
package project;

import android.widget.Toast;

import ir.lanmevik.app.welding_inspector.G;

import java.io.File;
import java.util.ArrayList;

import models.AdItem;

import modules.ChoiceDialog;
import modules.FileDownloader;

/**
 * "Update files": runs off the UI thread. Every ad image missing from the image folder is queued
 * for download again, then the wait dialog is closed on G.handler.
 */
class DownloadFilesRunnable implements Runnable {
    final ActivitySettings activity;
    final ChoiceDialog dialog;

    DownloadFilesRunnable(ActivitySettings activity, ChoiceDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // A fresh list joins slider, service and other ads, so the loop does not iterate the
        // shared G lists directly.
        ArrayList<AdItem> ads = new ArrayList<AdItem>();
        ads.addAll(G.sliderAds);
        ads.addAll(G.serviceAds);
        ads.addAll(G.otherAds);
        int count = 0;
        for (AdItem ad : ads) {
            // The path is imageDir plus the bare image name, so imageDir must end with a separator
            // for the check to look inside the folder.
            if (ad.image == null || new File(G.imageDir + ad.image).exists())
                continue;
            // A finished download stays in pendingFiles, which would block fetching it again.
            FileDownloader.pendingFiles.remove(ad.image);
            FileDownloader.downloadIfMissing(ad.image);
            count++;
        }
        // Copied into a final local so the anonymous Runnable can read it; two missing files give
        // queued 2 and the started text with 2, none gives the other text.
        final int queued = count;
        G.handler.post(new Runnable() {
            @Override
            public void run() {
                // The dialog and the Toast are touched on the UI thread, hence the post.
                dialog.dismiss();
                Toast.makeText(G.context, queued == 0 ? "فایل ها کامل می باشند" : "دریافت " + queued + " فایل آغاز شد", Toast.LENGTH_LONG).show();
            }
        });
    }
}

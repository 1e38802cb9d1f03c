/*
 * Mirrors download progress on ActivityDlDesShow. Each callback sets the progress bar and a
 * percentage label, and any report at or above 100 percent marks the download complete and clears
 * the downloading flag.
 */
package project;

import listeners.DownloadProgressListener;

class DlDesShowDownloadProgressListener implements DownloadProgressListener
{

    final ActivityDlDesShow dlDesShowActivity;


    DlDesShowDownloadProgressListener(ActivityDlDesShow dlDesShowActivity)
        {
            this.dlDesShowActivity = dlDesShowActivity;
        }

    @Override
    public void onProgress(int currentPercent, int totalFileSize, int downloadedFileSize)
        {
            dlDesShowActivity.progressBar.setProgress(currentPercent);

            // For example, 57 shows "57% ". totalFileSize and downloadedFileSize are not used.
            dlDesShowActivity.dateText.setText(currentPercent + "% ");

            if (currentPercent >= 100)
                {
                    // Download is Complete..
                    // Update View to Complete
                    dlDesShowActivity.dateText.setText("Download Complete");

                    // Set Download Mark as Complete
                    dlDesShowActivity.markDownloadComplete();

                    // Update File Download Status
                    dlDesShowActivity.downloading = false;

                }
        }

}

/*
 * Asks FileDownloader for the size of the file named by the wait runnable; this is the step that
 * follows the three-second delay.
 */
package project;

import modules.FileDownloader;

class DlDesShowReloadRunnable implements Runnable
    {

        final DlDesShowDownloadWaitRunnable waitTask;


        DlDesShowReloadRunnable(DlDesShowDownloadWaitRunnable waitTask)
            {
                this.waitTask = waitTask;
            }


        @Override
        public void run()
            {
                // Check the File Again
                FileDownloader.fetchFileSize(waitTask.fileName);
            }

    }

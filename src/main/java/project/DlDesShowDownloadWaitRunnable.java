/*
 * Sleeps three seconds on the thread that runs it, then posts DlDesShowReloadRunnable to G.handler
 * so the size of fileName is fetched again.
 */
package project;

import ir.lanmevik.app.welding_inspector.G;

class DlDesShowDownloadWaitRunnable implements Runnable
    {

        final ActivityDlDesShow dlDesShowActivity;

        /**
         * Passed on to DlDesShowReloadRunnable for the recheck.
         */
        final String fileName;


        DlDesShowDownloadWaitRunnable(ActivityDlDesShow dlDesShowActivity, String fileName)
            {
                this.dlDesShowActivity = dlDesShowActivity;

                this.fileName = fileName;
            }

        @Override
        public void run()
            {
                try
                    {
                        // Sleep three seconds
                        Thread.sleep(3000);

                        // Check the File Again on the UI Thread
                        G.handler.post(new DlDesShowReloadRunnable(this));

                    }
                catch (InterruptedException e)
                    {
                        // If the sleep is interrupted, nothing is posted, so no recheck happens.
                        e.printStackTrace();
                    }
            }

    }

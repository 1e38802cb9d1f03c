/*
 * Routes the step codes of the ad refresh: 11 starts the web fetch, 21 saves the parsed ads, and
 * stateNetworkError (2) or stateError (3) loads cached ads from the database instead.
 */
package modules;

import listeners.ActionListener;

class AdsListener implements ActionListener {
    final AdsDownloader downloader;

    AdsListener(AdsDownloader adsDownloader) {
        this.downloader = adsDownloader;
    }

    @Override
    public void onAction(int state) {
        if (state != 11) {
            if (state != 21) {
                // Code 40 and every code not listed here are ignored.
                if (state != 40) {
                    switch (state) {
                        case 2:
                        case 3:
                            downloader.loadAdsFromDatabase();
                            return;
                        default:
                            return;
                    }
                }
            } else {
                downloader.saveAds();
                return;
            }
        } else {
            downloader.fetchAds();
        }
    }
}

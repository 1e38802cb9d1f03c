package modules;

import listeners.ActionListener;

class AdsListener implements ActionListener {
    final AdsDownloader downloader;

    AdsListener(AdsDownloader adsDownloader) {
        this.downloader = adsDownloader;
    }

    @Override
    public void onAction(int i) {
        if (i != 11) {
            if (i != 21) {
                if (i != 40) {
                    switch (i) {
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

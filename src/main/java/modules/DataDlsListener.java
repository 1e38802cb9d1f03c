package modules;

import ir.lanmevik.app.welding_inspector.G;

import listeners.ActionListener;

class DataDlsListener implements ActionListener {
    final AdsDownloader downloader;

    DataDlsListener(AdsDownloader adsDownloader) {
        this.downloader = adsDownloader;
    }

    @Override
    public void onAction(int i) {
        ActionListener actionListener;
        int state;
        if (i != 2) {
            if (i != 3) {
                if (i != 21) {
                    switch (i) {
                        case 11:
                            downloader.downloadDataBase();
                            return;
                        case 12:
                            downloader.deleteRows(G.database, "DataBase");
                            return;
                        case 13:
                            downloader.insertRows(G.database, "DataBase", G.pendingDataBaseItems);
                            return;
                        default:
                            return;
                    }
                } else {
                    G.dataBaseItems.clear();
                    G.dataBaseItems.addAll(G.pendingDataBaseItems);
                    G.pendingDataBaseItems.clear();
                    actionListener = downloader.listener;
                    state = downloader.stateFirst;
                }
            } else {
                actionListener = downloader.listener;
                state = downloader.stateThird;
            }
        } else {
            actionListener = downloader.listener;
            state = downloader.stateSecond;
        }
        actionListener.onAction(state);
    }
}

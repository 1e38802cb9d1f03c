/*
 * Steps the database refresh in order: 11 downloads, 12 clears the DataBase table, 13 inserts the
 * pending items and 21 publishes them. Codes 2 and 3 end the chain with a failure.
 */
package modules;

import ir.lanmevik.app.welding_inspector.G;

import listeners.ActionListener;

class DataDlsListener implements ActionListener {
    final AdsDownloader downloader;

    DataDlsListener(AdsDownloader adsDownloader) {
        this.downloader = adsDownloader;
    }

    @Override
    public void onAction(int state) {
        ActionListener actionListener;
        int result;
        if (state != 2) {
            if (state != 3) {
                if (state != 21) {
                    switch (state) {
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
                    // Copy first, then clear: G.dataBaseItems receives the staged items and the
                    // pending list is emptied for the next refresh, so reversing these lines would
                    // publish nothing.
                    G.dataBaseItems.clear();
                    G.dataBaseItems.addAll(G.pendingDataBaseItems);
                    G.pendingDataBaseItems.clear();
                    actionListener = downloader.listener;
                    result = downloader.stateSuccess;
                }
            } else {
                actionListener = downloader.listener;
                result = downloader.stateError;
            }
        } else {
            actionListener = downloader.listener;
            result = downloader.stateNetworkError;
        }
        // listener is called without a null check, so setListener must run before start. It
        // receives stateSuccess (1), stateNetworkError (2) or stateError (3).
        actionListener.onAction(result);
    }
}

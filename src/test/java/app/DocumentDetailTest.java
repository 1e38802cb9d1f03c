/*
 * Robolectric tests reach the first document of list 04 through the list screen and then use the
 * detail screen. A download writes the served file and sets the row's done flag. Open starts a PDF
 * view intent through a content provider URI. A done row whose file is missing gets a three-button
 * dialog, and a tap while offline only shows a toast. Row id 1 of the DataBase table and its file
 * under G.downloadPath are the state the tests share. Storage permissions are granted first so
 * that the screen can write and read that file.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import ir.lanmevik.app.welding_inspector.G;
import ir.lanmevik.app.welding_inspector.R;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import modules.FileDownloader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import project.ActivityDlDesShow;
import project.ActivityDlListShow;
import project.ActivityHelp;

/** The detail screen's download, open, not-found dialog and offline tap (first row of list 04). */
@RunWith(RobolectricTestRunner.class)
public class DocumentDetailTest {
    private static final String FILE = "04_welding_metallurgy.pdf"; // row id 1, first of type 04
    private final Application app = RuntimeEnvironment.getApplication();
    private File file;

    @Before
    public void setUp() throws Exception {
        TestSupport.initApp();
        // The path where the detail screen writes and looks for this row's file.
        file = new File(G.downloadPath + FILE);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * Follows the user's path: open list 04, lay out its rows, tap the first row, then build the
     * detail screen from the intent that tap started.
     */
    private ActivityDlDesShow openFirstDocument() {
        ActivityDlListShow list = DocumentListTest.openList("04").get();
        RecyclerView recycler = list.findViewById(R.id.recyclerView);
        // Lays out the rows so that child 0 exists to be clicked.
        DocumentListTest.rows(recycler);
        recycler.getChildAt(0).performClick();
        return TestSupport.start(ActivityDlDesShow.class, TestSupport.nextStarted());
    }

    private static int done() {
        // Reads only row id 1. The cursor is closed by hand after the value is taken.
        Cursor c = G.database.rawQuery("SELECT done FROM DataBase WHERE id=1", null);
        c.moveToFirst();
        int done = c.getInt(0);
        c.close();
        return done;
    }

    private static boolean shown(ActivityDlDesShow detail, int id) {
        return detail.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * The open button appearing marks the end of the download. After that the file must have the
     * served length, the download button must be hidden and done must be 1.
     */
    private void downloadAndWait(View tap, ActivityDlDesShow detail) throws Exception {
        tap.performClick();
        assertTrue("download finishes", TestSupport.idleUntil(() -> shown(detail, R.id.des_show_img_button_open)));
        assertEquals(served(), file.length());
        assertFalse(shown(detail, R.id.des_show_img_button_download));
        assertEquals(1, done());
    }

    private static long served() throws Exception {
        // Sends a HEAD request to the stub, so only the headers are read. getContentLengthLong
        // returns -1 when no Content-Length is sent.
        HttpURLConnection head = (HttpURLConnection) new URL("http://files.example/DownloadsWI/" + FILE).openConnection();
        head.setRequestMethod("HEAD");
        return head.getContentLengthLong();
    }

    @Test
    public void aDoneFileOfAnotherLengthTakesTheServedSize() throws Exception {
        // The row is marked done with a recorded size of 100, while the file on disk holds 50
        // bytes, so the two do not match.
        G.database.execSQL("UPDATE DataBase SET done=1, fileSize=100 WHERE id=1");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[50]);
        }
        // totalBytes is a static field, so it is cleared to keep a value left by another test from
        // changing the size taken here.
        FileDownloader.totalBytes = 0;
        openFirstDocument();
        // Opening the detail screen replaces the selected item's fileSize with the length the
        // service reports.
        assertEquals(served(), G.selectedItem.fileSize);
    }

    @Test
    public void downloadWritesTheServedFileAndMarksTheRowDone() throws Exception {
        ActivityDlDesShow detail = openFirstDocument();
        assertFalse(shown(detail, R.id.des_show_img_button_open));

        downloadAndWait(detail.findViewById(R.id.des_show_img_button_download), detail);

        RecyclerView list = DocumentListTest.openList("04").get().findViewById(R.id.recyclerView);
        DocumentListTest.rows(list);
        // In the reopened list, only the downloaded first row shows ddl_item_icon_view.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.ddl_item_icon_view).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.ddl_item_icon_view).getVisibility());
    }

    @Test
    public void openStartsThePdfViewerWithTheProviderUri() throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[24576]); // the row's recorded size
        }
        ActivityDlDesShow detail = openFirstDocument();
        // A file of the recorded size makes the screen offer open without a download.
        assertTrue(shown(detail, R.id.des_show_img_button_open));

        TestSupport.click(detail, R.id.des_show_img_button_open);
        Intent view = TestSupport.nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        Uri uri = view.getData();
        assertEquals("content", uri.getScheme());
        assertEquals("com.example.welding_inspector.provider", uri.getAuthority());
        assertEquals(FILE, uri.getLastPathSegment());
        // The viewer is given read access to the URI through the grant flag.
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        shadowOf(app).checkActivities(true); // no PDF viewer installed
        TestSupport.click(detail, R.id.des_show_img_button_open);
        // With no activity to handle the intent, the screen shows the strNooPdf toast instead.
        assertEquals(app.getString(R.string.strNooPdf), TestSupport.latestToast());
    }

    @Test
    public void aDoneItemWithoutItsFileGetsTheNotFoundDialog() throws Exception {
        // The row is marked done with no file on disk, so the download tap shows the not-found
        // dialog.
        G.database.execSQL("UPDATE DataBase SET done=1 WHERE id=1");
        ActivityDlDesShow detail = openFirstDocument();

        Dialog dialog = tapDownloadForDialog(detail);
        dialog.findViewById(R.id.thirdButton).performClick(); // help
        assertFalse(dialog.isShowing());
        assertEquals(ActivityHelp.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
        // The help choice closes the dialog and leaves done unchanged.
        assertEquals(1, done());

        dialog = tapDownloadForDialog(detail);
        dialog.findViewById(R.id.secondButton).performClick(); // mark not done
        assertFalse(dialog.isShowing());
        // Marking the row not done clears the flag. After a short idle, no file exists.
        assertEquals(0, done());
        TestSupport.idle(500);
        assertFalse(file.exists());

        // The flag is set again and the detail screen reopened, so the dialog can be reached a
        // third time.
        G.database.execSQL("UPDATE DataBase SET done=1 WHERE id=1");
        detail = openFirstDocument();
        dialog = tapDownloadForDialog(detail);
        // The first button downloads the file again and closes the dialog.
        downloadAndWait(dialog.findViewById(R.id.firstButton), detail); // download again
        assertFalse(dialog.isShowing());
    }

    private static Dialog tapDownloadForDialog(ActivityDlDesShow detail) {
        TestSupport.click(detail, R.id.des_show_img_button_download);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(detail.getString(R.string.stand_not_found), ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        return dialog;
    }

    @Test
    public void offlineDownloadOnlyToasts() throws Exception {
        // With no active network the app treats the device as offline.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        ActivityDlDesShow detail = openFirstDocument();

        TestSupport.click(detail, R.id.des_show_img_button_download);

        assertEquals(app.getString(R.string.toast_connect_internet), TestSupport.latestToast());
        TestSupport.idle(500);
        // The offline tap shows neither the progress layout nor any dialog, and writes no file.
        assertFalse(shown(detail, R.id.des_show_layout_progress));
        assertFalse(file.exists());
        assertNull(ShadowDialog.getLatestDialog());
    }
}

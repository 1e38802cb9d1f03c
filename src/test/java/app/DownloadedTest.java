/*
 * Tests for the downloads screen, which lists only rows marked done and groups them into tabs by
 * type. Rows are flagged directly in the database before the screen starts; tab() taps a tab,
 * checks that it took the selected background, and reads its rows with DocumentListTest.rows. The
 * second test drives the new-version dialog through the "savedVersion" entry in the "settings"
 * preferences, which the screen compares with the running app version.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import ir.lanmevik.app.welding_inspector.G;
import ir.lanmevik.app.welding_inspector.Preferences;
import ir.lanmevik.app.welding_inspector.R;

import java.util.Arrays;
import java.util.List;

import modules.Commands;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import project.ActivityDownloaded;
import project.ActivitySettings;

/** The downloads screen's tabs and its new-version dialog. */
@RunWith(RobolectricTestRunner.class)
public class DownloadedTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.initApp();
    }

    /**
     * Looks up a seeded title by id so expectations follow the data; moveToFirst is not checked,
     * so an id missing from the seed fails at getString.
     */
    private static String title(int id) {
        Cursor c = G.database.rawQuery("SELECT title FROM DataBase WHERE id=?", new String[]{String.valueOf(id)});
        c.moveToFirst();
        String title = c.getString(0);
        c.close();
        return title;
    }

    private static List<String> tab(ActivityDownloaded screen, int tabId) {
        TestSupport.click(screen, tabId);
        // A selected tab is recognised by its background drawable resource; this catches a click
        // that did not switch tabs.
        assertEquals(R.drawable.layout_background_profile,
                shadowOf(screen.findViewById(tabId).getBackground()).getCreatedFromResId());
        return DocumentListTest.rows((RecyclerView) screen.findViewById(R.id.recyclerView));
    }

    @Test
    public void doneItemsLandInTheirTabsAndOthersDoNot() {
        // done: 1 (04), 12 (0302), 22 (0307), 6 (07), 4 (06), 9 (08); every other row stays not done
        for (int id : new int[]{1, 12, 22, 6, 4, 9})
            G.database.execSQL("UPDATE DataBase SET done=1 WHERE id=?", new Object[]{id});

        // Started only after the rows are flagged, because the screen reads the done rows when it
        // is created.
        ActivityDownloaded screen = TestSupport.start(ActivityDownloaded.class);

        // Before any tap the screen shows the "04" tab, which holds row 1 only.
        assertEquals(Arrays.asList(title(1)), DocumentListTest.rows((RecyclerView) screen.findViewById(R.id.recyclerView)));
        // Tab 03 holds both the 0302 row and the 0307 row, in id order.
        assertEquals(Arrays.asList(title(12), title(22)), tab(screen, R.id.des_show_layout_tab_03));
        assertEquals(Arrays.asList(title(6)), tab(screen, R.id.des_show_layout_tab_07));
        assertEquals(Arrays.asList(title(4)), tab(screen, R.id.des_show_layout_tab_06));
        assertEquals(Arrays.asList(title(9)), tab(screen, R.id.des_show_layout_tab_08));
        // Going back to the first tab checks that switching tabs reloads its rows instead of
        // keeping the last tab's.
        assertEquals(Arrays.asList(title(1)), tab(screen, R.id.des_show_layout_tab_04));
    }

    @Test
    public void versionDialogShowsOnlyAfterAVersionChange() {
        Context app = RuntimeEnvironment.getApplication();
        String version = Commands.getAppVersion();

        TestSupport.start(ActivityDownloaded.class); // first visit: the version is only stored
        TestSupport.start(ActivityDownloaded.class); // same version again
        // Neither the first visit nor a repeat with the same version may show a dialog.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(version, app.getSharedPreferences("settings", Context.MODE_PRIVATE).getString("savedVersion", null));

        // Storing an older version makes the next start see a change.
        Preferences.saveVersion("0.9"); // what an older install left behind
        TestSupport.start(ActivityDownloaded.class);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.new_version),
                ((TextView) dialog.findViewById(R.id.choice_dialog_body)).getText().toString());
        // The current version is stored again by the time the dialog shows, so the dialog will not
        // reappear on the next visit.
        assertEquals(version, app.getSharedPreferences("settings", Context.MODE_PRIVATE).getString("savedVersion", null));

        // The dialog's first choice leads to the settings screen.
        dialog.findViewById(R.id.choice_dialog_choice_one).performClick();
        assertEquals(ActivitySettings.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
    }
}

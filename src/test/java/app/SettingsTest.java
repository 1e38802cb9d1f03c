package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.database.Cursor;
import android.net.ConnectivityManager;

import ir.lanmevik.app.welding_inspector.G;
import ir.lanmevik.app.welding_inspector.R;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import project.ActivitySettings;

/** "update from internet" on the settings screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestSupport.initApp();
    }

    private static List<String> tableRows() {
        List<String> rows = new ArrayList<>();
        Cursor c = G.database.rawQuery("SELECT id, type, title, fileName FROM DataBase ORDER BY id", null);
        while (c.moveToNext())
            rows.add(c.getInt(0) + "|" + c.getString(1) + "|" + c.getString(2) + "|" + c.getString(3));
        c.close();
        return rows;
    }

    private Dialog tapUpdate() {
        ActivitySettings settings = TestSupport.start(ActivitySettings.class);
        TestSupport.click(settings, R.id.update_internet);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void updateReplacesTheTableWithTheServersRows() throws Exception {
        G.database.execSQL("UPDATE DataBase SET title='old' WHERE id=1");
        G.database.execSQL("DELETE FROM DataBase WHERE id=23");
        G.database.execSQL("INSERT INTO DataBase (id, type, title, fileName) VALUES (99, '04', 'local only', 'x.pdf')");

        Dialog wait = tapUpdate();
        assertTrue(wait.isShowing());
        assertTrue(TestSupport.idleUntil(() -> "اطلاعات با موفقیت به روز شد".equals(TestSupport.latestToast())));
        assertFalse(wait.isShowing());

        JSONArray seed = new JSONArray(new String(Files.readAllBytes(Paths.get("stubs/server/seed/documents.json")), StandardCharsets.UTF_8));
        List<String> served = new ArrayList<>();
        for (int i = 0; i < seed.length(); i++) {
            JSONObject d = seed.getJSONObject(i);
            served.add(d.getInt("id") + "|" + d.getString("type") + "|" + d.getString("title") + "|" + d.getString("fileName"));
        }
        assertEquals(served, tableRows());
    }

    @Test
    public void networkFailuresReachTheUser() throws Exception {
        List<String> before = tableRows();
        StubService.stop();
        try {
            Dialog wait = tapUpdate();
            assertTrue(TestSupport.idleUntil(() -> app.getString(R.string.NetworkError).equals(TestSupport.latestToast())));
            assertFalse(wait.isShowing());
            assertEquals(before, tableRows());
        } finally {
            StubService.start();
        }

        ShadowDialog.reset();
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertNull(tapUpdate());
        assertEquals(app.getString(R.string.no_internet_connection), TestSupport.latestToast());
    }
}

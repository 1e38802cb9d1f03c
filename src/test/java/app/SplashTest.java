package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import ir.lanmevik.app.welding_inspector.G;
import ir.lanmevik.app.welding_inspector.R;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import models.UpdateInfo;
import modules.DataManager;
import project.ActivityMain;
import project.Splash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The start through the splash, with the web service's app data. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /**
     * Launches the splash; its background work (app data, ads, premium check) runs while the
     * clock stands until ready holds (at most 10 s), then its one second passes.
     */
    static Splash launch(BooleanSupplier ready) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/"
                + R.raw.weld_short), new ShadowMediaPlayer.MediaInfo(100, 0));
        G.updateInfoLoaded = false;
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        long end = System.currentTimeMillis() + 10000;
        while (!ready.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        return splash;
    }

    static SharedPreferences settings() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    @Test
    public void startReachesMainWithTheAppDataApplied() throws Exception {
        StubService.ensureStarted();
        Splash splash = launch(() -> G.updateInfoLoaded);
        assertEquals("نسخه : 1.0", ((TextView) splash.findViewById(R.id.version)).getText().toString());
        Intent next = TestSupport.nextStarted();
        assertEquals(ActivityMain.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The seed's flags are stored and in G; the unpaid store leaves premium off.
        assertTrue(settings().getBoolean("storeActive", false) && G.storeEnabled && G.adsActive);
        assertEquals(0, settings().getInt("updateVersionCode", -1));
        assertFalse(G.isPremiumUser);
        ActivityMain main = TestSupport.start(ActivityMain.class, next);
        assertEquals(View.VISIBLE, main.findViewById(R.id.slide_store).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_icons_promo).getVisibility());
    }

    @Test
    public void requiredVersionAboveTheInstalledOneShowsTheUpdateDialog() throws Exception {
        StubService.ensureStarted();
        UpdateInfo info = new UpdateInfo();
        info.id = 1;
        info.versionCode = 2;
        info.versionName = "2.0";
        info.updateVersionCode = 2;
        info.bigNews = 1;
        info.bigNewsNote = "نسخه 2";
        boolean[] sent = {false};
        DataManager.checkForUpdate("Update", info, ok -> sent[0] = ok);
        try {
            assertTrue(TestSupport.idleUntil(() -> sent[0]));
            Splash splash = launch(() -> G.updateInfoLoaded);
            assertEquals(2, G.requiredVersion);
            assertNull(TestSupport.nextStarted());
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals(splash.getString(R.string.strUpdate102),
                    ((TextView) dialog.findViewById(R.id.choice_dialog_body)).getText().toString());
            assertEquals(View.GONE, dialog.findViewById(R.id.choice_dialog_progress_bar).getVisibility());
            // Back neither closes the dialog nor the splash.
            dialog.onBackPressed();
            splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            assertTrue(dialog.isShowing());
            assertFalse(splash.isFinishing());
            dialog.findViewById(R.id.choice_dialog_choice_two).performClick();
            assertEquals("https://t.me/SampleChannel", TestSupport.nextStarted().getDataString());
            assertTrue(splash.isFinishing());
        } finally {
            StubService.stop();
            StubService.start();
        }
    }
}

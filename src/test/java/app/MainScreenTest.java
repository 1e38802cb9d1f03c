/*
 * Tests for the home screen: each tile or drawer link is tapped and the launched intent is read
 * back. Preferences flags set before the start decide which tiles are shown and whether an unpaid
 * user gets a toast instead of a screen. One test loads update info through Commands.loadData and
 * follows the rating and notice dialogs across several starts. Another drives the back button
 * through closing the drawer and the two-press exit. All of them need setUp to reinitialise app
 * state first.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.TextView;

import ir.lanmevik.app.welding_inspector.G;
import ir.lanmevik.app.welding_inspector.Preferences;
import ir.lanmevik.app.welding_inspector.R;

import java.util.List;

import modules.Commands;
import project.ActivityDlListShow;
import project.ActivityMain;
import project.ActivityQuizPick;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The home screen's tiles, drawer links, dialogs and exit. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.initApp();
    }

    private static String started() {
        Intent intent = TestSupport.nextStarted();
        // Gives the class name of the started screen or, for an intent with no component such as a
        // link opened by URI, its data string; null means the tap started nothing.
        return intent == null ? null : intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getDataString();
    }

    @Test
    public void tilesAndLinksOpenTheirScreensAndUnpaidUsersGetTheToasts() throws Exception {
        // With the campaign active the promo icons are shown, which the promo assertions further
        // down rely on.
        Preferences.setCampaignActive(true);
        ActivityMain main = TestSupport.start(ActivityMain.class);
        assertEquals("نسخه : 1.0", ((TextView) main.findViewById(R.id.text_version)).getText().toString());
        TestSupport.click(main, R.id.slide_exam);
        assertEquals(ActivityQuizPick.class.getName(), started());
        TestSupport.click(main, R.id.slide_news);
        Intent list = TestSupport.nextStarted();
        assertEquals(ActivityDlListShow.class.getName(), list.getComponent().getClassName());
        // The news tile reuses the list screen and passes type "08".
        assertEquals("08", list.getStringExtra("TYPE"));
        TestSupport.click(main, R.id.slide_certificate);
        // The looper runs briefly so a posted toast has appeared before it is read.
        TestSupport.idle(100);
        assertNull(started());
        assertEquals(main.getString(R.string.string_for_premium_users_only), TestSupport.latestToast());
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_icons_promo).getVisibility());
        // Tapping the promo while signed out yields the sign-in toast and no screen.
        TestSupport.click(main, R.id.layout_icons_promo);
        assertNull(started());
        assertEquals(main.getString(R.string.string_please_login), TestSupport.latestToast());
        TestSupport.click(main, R.id.text_item1_telegram);
        assertEquals("https://t.me/sampleaccount", started());
    }

    @Test
    public void premiumOpensTheLockedListAndHidesTheProductPanelAndPromo() {
        Preferences.setPremiumUser(true);
        Preferences.setCampaignActive(true);
        Preferences.setStoreActive(false);
        ActivityMain main = TestSupport.start(ActivityMain.class);
        // Premium with the store off hides the product panel but keeps its space (INVISIBLE),
        // while the store tile and the promo are removed from the layout (GONE).
        assertEquals(View.INVISIBLE, main.findViewById(R.id.slide_products).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.slide_store).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.layout_icons_promo).getVisibility());
        TestSupport.click(main, R.id.slide_certificate);
        // For a premium user the certificate tile opens the list with type "07" instead of the
        // premium-only toast.
        assertEquals("07", TestSupport.nextStarted().getStringExtra("TYPE"));
    }

    @Test
    public void ratingShowsOnceAndTheNoticeUntilConfirmed() throws Exception {
        // The flag is cleared so idleUntil waits for this load and cannot pass on state left by an
        // earlier one.
        G.updateInfoLoaded = false;
        Commands.loadData();
        assertTrue(TestSupport.idleUntil(() -> G.updateInfoLoaded));
        TestSupport.start(ActivityMain.class);
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // The first start shows two dialogs: the rating request, then the news notice whose
        // subtitle is bigNewsNote.
        assertEquals(2, shown.size());
        assertEquals(G.context.getString(R.string.string_global_rating), body(shown.get(0), R.id.choice_dialog_body));
        assertEquals(G.updateInfo.bigNewsNote, body(shown.get(1), R.id.choice_dialog_subtitle));
        // Approving opens the store's rating page for G.packageName by URI.
        shown.get(0).findViewById(R.id.choice_dialog_choice_one).performClick(); // approve: the store's rating page
        assertEquals("bazaar://details?id=" + G.packageName, started());

        TestSupport.start(ActivityMain.class); // not confirmed: the notice again, no rating
        // The same shown list is read again and has grown by one: the second start repeats the
        // unconfirmed notice but not the rating.
        assertEquals(3, shown.size());
        assertEquals(G.updateInfo.bigNewsNote, body(shown.get(2), R.id.choice_dialog_subtitle));
        // Confirming the notice stores bigNews as "lastNoticeId", so the third start adds no
        // dialog and the count stays at 3.
        shown.get(2).findViewById(R.id.choice_dialog_choice_one).performClick();
        TestSupport.start(ActivityMain.class);
        assertEquals(3, shown.size());
        assertEquals(G.updateInfo.bigNews, SplashTest.settings().getInt("lastNoticeId", 0));
    }

    private static String body(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void backClosesTheDrawerFirstAndTwoPressesWithinTwoSecondsExit() throws Exception {
        ActivityMain main = TestSupport.start(ActivityMain.class);
        DrawerLayout drawer = main.findViewById(R.id.drawer);
        // Opened from the END side without animation, so the drawer is open at once.
        drawer.openDrawer(GravityCompat.END, false);
        TestSupport.idle(100);
        // With the drawer open, this back press only closes it.
        main.onBackPressed();
        // The closing slide advances only as frames are drawn, so the decor view is drawn into an
        // offscreen bitmap 20 times, 50 ms apart (one second in total).
        Canvas canvas = new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 20; i++) { // frames for the drawer's closing slide
            main.getWindow().getDecorView().draw(canvas);
            TestSupport.idle(50);
        }
        assertFalse(drawer.isDrawerOpen(GravityCompat.END));
        // Closing the drawer does not count toward exit, so no toast yet.
        assertNull(TestSupport.latestToast());
        main.onBackPressed();
        assertEquals("برای خروج یکبار دیگر بازگشت را بزنید.", TestSupport.latestToast());
        // 2100 ms is past the two-second window, so the next press only starts a new window.
        TestSupport.idle(2100);
        main.onBackPressed(); // too late: only the toast again
        assertFalse(main.isFinishing());
        // Second press inside the new window, so the screen finishes.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}

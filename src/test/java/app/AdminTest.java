/*
 * Robolectric tests run the admin screen against the stub web service. They open the screen from
 * the home tile and check the listed contact messages. They mark one message seen, delete the
 * other, and read the result back from the service. They also check that a read fails with false
 * when the service is down, and that saved app data returns at the next splash start. Each test
 * begins with update info loaded, as at a normal start. Afterwards the stub is restarted so the
 * next test finds it running.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import admin.ActivityAdmin;

import ir.lanmevik.app.welding_inspector.G;
import ir.lanmevik.app.welding_inspector.R;

import java.util.ArrayList;
import java.util.List;

import modules.Commands;
import modules.DataManager;
import project.ActivityMain;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The admin screen's contact messages and app data, against the web service. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class AdminTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.initApp();
        // Cleared first so that the wait below sees the flag set by this load and not a value left
        // by an earlier test.
        G.updateInfoLoaded = false;
        Commands.loadData(); // as the start does before the admin tile can be reached
        assertTrue(TestSupport.idleUntil(() -> G.updateInfoLoaded));
    }

    @After
    public void restoreService() throws Exception {
        // Stopping and then starting leaves the stub running for the next test, whether or not
        // this test stopped it.
        StubService.stop();
        StubService.start();
    }

    /** Opens the admin screen from the home screen's tile and waits for the messages. */
    private static RecyclerView openAdmin(int expected) throws Exception {
        TestSupport.click(TestSupport.start(ActivityMain.class), R.id.slide_admin);
        Intent intent = TestSupport.nextStarted();
        assertEquals(ActivityAdmin.class.getName(), intent.getComponent().getClassName());
        RecyclerView list = TestSupport.start(ActivityAdmin.class, intent).findViewById(R.id.rvContactus);
        // The wait checks both the child rows and G.messages. A list that has only partly bound,
        // or a load that has not finished, then fails the wait instead of passing early.
        assertTrue(TestSupport.idleUntil(() -> list.getChildCount() == expected && G.messages.size() == expected));
        return list;
    }

    /**
     * Only rows that are currently laid out as children are read, in child order.
     */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++)
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.item_title)).getText().toString());
        return names;
    }

    @Test
    public void listsTheServicesMessagesAndSeenAndDeleteReachIt() throws Exception {
        // The stub serves two messages when this test starts.
        RecyclerView list = openAdmin(2);
        assertEquals(List.of("رضا احمدی", "مریم کریمی"), names(list));
        View second = list.getChildAt(1);
        assertTrue("the name keeps clear of the icon", second.findViewById(R.id.item_title).getRight()
                < second.findViewById(R.id.message_icon).getLeft());
        assertEquals("فایل ASME IX دانلود نمی شود.", ((TextView) second.findViewById(R.id.item_subject)).getText().toString());
        assertEquals("Email : maryam.karimi@mail.example", ((TextView) second.findViewById(R.id.item_email)).getText().toString());
        assertEquals("Android Version : 10", ((TextView) second.findViewById(R.id.item_Android_version)).getText().toString());

        // Marking a message seen takes it off the list. The read-back below shows that the service
        // still keeps it with seen set.
        second.findViewById(R.id.item_seen).performClick();
        TestSupport.idleUntil(() -> list.getChildCount() == 1);
        assertEquals(List.of("رضا احمدی"), names(list));
        // Deleting the last row empties both the list and G.messages.
        list.getChildAt(0).findViewById(R.id.message_delete_icon).performClick();
        TestSupport.idleUntil(() -> list.getChildCount() == 0);
        assertEquals(0, G.messages.size());

        Thread.sleep(1000); // the service is told without an answer
        // read back: the first is deleted, the second is seen
        assertEquals(List.of("مریم کریمی"), names(openAdmin(1)));
        // The service stores seen as the integer 1.
        assertEquals(1, G.messages.get(0).seen);
    }

    @Test
    public void aServiceDownReadIsReportedAsFailed() throws Exception {
        StubService.stop();
        // The array starts as null, so the wait can tell a callback that never ran from one that
        // reported failure.
        Boolean[] read = {null};
        DataManager.sendContactAction("read", 0, success -> read[0] = success);
        assertTrue(TestSupport.idleUntil(() -> read[0] != null));
        // Even with the stub stopped, the callback must run and pass false.
        assertFalse(read[0]);
    }

    @Test
    public void appDataUpdateIsReadBackAtTheNextStart() throws Exception {
        TestSupport.click(TestSupport.start(ActivityMain.class), R.id.slide_admin);
        ActivityAdmin admin = TestSupport.start(ActivityAdmin.class, TestSupport.nextStarted());
        // The stub's stored bigNews value starts at 1.
        assertEquals("1", ((EditText) admin.findViewById(R.id.edtBigNews)).getText().toString());
        ((EditText) admin.findViewById(R.id.edtBigNews)).setText("5");
        ((EditText) admin.findViewById(R.id.edtBigNewsNote)).setText("دوره جدید بازرسی جوش");
        TestSupport.click(admin, R.id.btnSetAppData);
        assertTrue(TestSupport.idleUntil(() -> "اطلاعات برنامه ذخیره شد".equals(TestSupport.latestToast())));

        // A new splash launch waits until the update info is read again, so the values checked
        // next come from the service.
        SplashTest.launch(() -> G.updateInfoLoaded);
        TestSupport.start(ActivityMain.class, TestSupport.nextStarted());
        // The saved note comes back as the subtitle of the choice dialog that the home screen
        // shows when it opens.
        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals("دوره جدید بازرسی جوش", ((TextView) notice.findViewById(R.id.choice_dialog_subtitle)).getText().toString());
        assertEquals(5, G.updateInfo.bigNews);
    }
}

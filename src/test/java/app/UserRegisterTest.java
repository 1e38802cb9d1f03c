package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.icu.util.Calendar;
import android.icu.util.TimeZone;
import android.icu.util.ULocale;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import ir.lanmevik.app.welding_inspector.G;
import ir.lanmevik.app.welding_inspector.R;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Instant;

import modules.PersianCalendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import project.ActivityMain;
import project.ActivityUserRegister;

/** A signed-in user registers for the campaign from the home screen's promo icon. */
@RunWith(RobolectricTestRunner.class)
public class UserRegisterTest {
    private SharedPreferences settings;
    private ActivityUserRegister screen;

    @Before
    public void open() throws Exception {
        TestSupport.initApp();
        settings = G.context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        settings.edit().putInt("userId", 5).putBoolean("userRegistered", false).commit(); // signed in, only here
        ActivityMain home = TestSupport.start(ActivityMain.class);
        while (TestSupport.nextStarted() != null) ;
        TestSupport.click(home, R.id.layout_icons_promo);
        Intent next = TestSupport.nextStarted();
        assertEquals(ActivityUserRegister.class.getName(), next.getComponent().getClassName());
        screen = Robolectric.buildActivity(ActivityUserRegister.class, next).setup().get();
        ShadowDialog.reset();
    }

    private void fill(String name, String age, String mobile, String email, String presenter) {
        int[] ids = {R.id.input_name, R.id.input_age, R.id.input_mobile, R.id.input_email, R.id.input_presenter_mobile};
        String[] values = {name, age, mobile, email, presenter};
        for (int i = 0; i < ids.length; i++)
            ((EditText) screen.findViewById(ids[i])).setText(values[i]);
    }

    /** The addUser request as the stub web service logged it (target/stub-server.log). */
    private static String sentUser(String mobile) throws Exception {
        for (String line : Files.readAllLines(Paths.get("target/stub-server.log")))
            if (line.contains("action=addUser") && line.contains("mobile=" + mobile))
                return line;
        return "";
    }

    @Test
    public void validFormSendsTheUserAndStoresTheRegisteredFlag() throws Exception {
        String mobile = String.format("912%07d", System.nanoTime() / 1000 % 10000000);
        fill("Kaveh Test", "30", mobile, "kaveh@mail.example", "9120000001");
        TestSupport.click(screen, R.id._male);
        TestSupport.click(screen, R.id.franchise_type_friends);
        TestSupport.click(screen, R.id.franchise_type_telegram);
        TestSupport.click(screen, R.id.submitButton);
        assertTrue("the wait dialog shows", ShadowDialog.getLatestDialog().isShowing());
        assertTrue(TestSupport.idleUntil(screen::isFinishing));
        TestSupport.idle(100);
        assertEquals("اطلاعات شما در قرعه کشی ثبت گردید.", ShadowToast.getTextOfLatestToast());
        assertTrue(settings.getBoolean("userRegistered", false));

        Calendar persian = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tehran"), new ULocale("fa_IR@calendar=persian"));
        persian.setTimeInMillis(Instant.now().toEpochMilli());
        String sent = sentUser("0" + mobile);
        for (String field : new String[]{"name=Kaveh Test", "email=kaveh@mail.example", "sex=Male", "age=" + (persian.get(Calendar.YEAR) - 30),
                "familiarity= , Friends , Telegram", "presenterMobile=09120000001"})
            assertTrue(field + " in " + sent, sent.contains(field));
    }

    @Test
    public void lateOnAMonthsLastDayTheSentDateIsTheNextMonthsFirst() {
        // 31 Farvardin 1405, 23:30 at +03:30; the first half-year's hour ahead makes it the next day.
        assertEquals("1405/02/01", new PersianCalendar().formatDate(Instant.parse("2026-04-20T20:00:00Z").toEpochMilli(), "DateFormat", "Time"));
    }

    @Test
    public void fieldErrorsAreListedTogether() throws Exception {
        fill("Al", "130", "0812345678", "a@b.c", "12345");
        TestSupport.click(screen, R.id.submitButton);
        View errors = screen.findViewById(R.id.errorContainer);
        assertEquals(View.VISIBLE, errors.getVisibility());
        assertEquals("نام و نام خانوادگی حداقل باید 3 کاراکتر باشد.\nمقدار سن مناسب وارد نمایید.\n"
                        + "شماره موبایل مناسب وارد نمایید.\nپست الکترونیکی مناسب وارد نمایید.\nشماره موبایل معرف مناسب وارد نمایید.",
                ((TextView) screen.findViewById(R.id.errorText)).getText().toString());
        assertNull("nothing is sent", ShadowDialog.getLatestDialog());
        TestSupport.click(screen, R.id.btnCloseErrorContainer);
        assertEquals(View.GONE, errors.getVisibility());
    }
}

/*
 * Robolectric tests fill in the contact form, tap send, and check the status and error texts. A
 * valid message is then fetched straight from the stub service by its unique note, and every
 * stored field is compared. The date is compared in the Persian calendar. Invalid input shows
 * errors and sends nothing. When the service is down, a red failure text shows and the typed
 * message stays.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.icu.util.Calendar;
import android.icu.util.TimeZone;
import android.icu.util.ULocale;
import android.os.Build;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import ir.lanmevik.app.welding_inspector.R;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import modules.Commands;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import project.ActivityContactUs;

/** Contact us sends the user's message to the web service. */
@RunWith(RobolectricTestRunner.class)
public class ContactUsTest {
    private ActivityContactUs screen;
    private TextView status;

    @Before
    public void open() throws Exception {
        TestSupport.initApp();
        screen = TestSupport.start(ActivityContactUs.class);
        // textview_title is the send status line. It is hidden until a send ends, then shows the
        // success or failure text.
        status = screen.findViewById(R.id.textview_title);
    }

    private void send(String name, String email, String note) {
        ((EditText) screen.findViewById(R.id.edittext_name)).setText(name);
        ((EditText) screen.findViewById(R.id.edittext_email)).setText(email);
        ((EditText) screen.findViewById(R.id.edittext_note)).setText(note);
        TestSupport.click(screen, R.id.button_send);
    }

    private String field(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The Persian date (Tehran, +03:30) of the given moment, as year/month/day. */
    private static String persianDate(long millis) {
        // Uses a fixed GMT+03:30 zone and the Persian calendar. Calendar.MONTH counts from zero,
        // so one is added.
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT+03:30"), new ULocale("fa_IR@calendar=persian"));
        c.setTimeInMillis(millis);
        return String.format("%d/%02d/%02d", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Posts id=0 to the readContactUs action and returns the first message whose note matches, or
     * null if none does.
     */
    private static JSONObject storedMessage(String note) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL("http://www.backend.example/serviceWI.php?action=readContactUs").openConnection();
        // setDoOutput lets the id=0 body be written as the request body, which makes the request a
        // POST.
        http.setDoOutput(true);
        try (OutputStream out = http.getOutputStream()) {
            out.write("id=0".getBytes(StandardCharsets.UTF_8));
        }
        JSONArray all = new JSONArray(new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
        for (int i = 0; i < all.length(); i++)
            if (all.getJSONObject(i).getString("note").equals(note))
                return all.getJSONObject(i);
        return null;
    }

    @Test
    public void validMessageReachesTheService() throws Exception {
        // The nanoTime suffix makes the note unique, so storedMessage finds this message and not
        // one from an earlier run.
        String note = "Test message " + System.nanoTime();
        send("Nima Test", "nima@mail.example", note);
        assertTrue(TestSupport.idleUntil(() -> status.getVisibility() == View.VISIBLE));
        assertEquals("پیام شما با موفقیت ارسال شد.", status.getText().toString());
        // All three fields are cleared after a successful send, so their joined text is empty.
        assertEquals("", field(R.id.edittext_name) + field(R.id.edittext_email) + field(R.id.edittext_note));

        JSONObject m = storedMessage(note);
        assertNotNull("the service holds the message", m);
        // The stored record must hold the entered name and email, the app version and the Android
        // release. It must also hold the manufacturer and model joined by a space, and seen set to
        // 0.
        assertEquals("Nima Test|nima@mail.example|" + Commands.getAppVersion() + "|" + Build.VERSION.RELEASE + "|"
                        + Build.MANUFACTURER + " " + Build.MODEL + "|0",
                m.getString("userName") + "|" + m.getString("email") + "|" + m.getString("appVersion") + "|"
                        + m.getString("androidVersion") + "|" + m.getString("mobileInfo") + "|" + m.getInt("seen"));
        long now = System.currentTimeMillis(); // months 1-6 run an hour ahead, which may turn the day
        // Either candidate date is accepted. The assertion message shows the stored date when
        // neither one matches.
        assertTrue(m.getString("date"), Arrays.asList(persianDate(now), persianDate(now + 3600000)).contains(m.getString("date")));
    }

    @Test
    public void emptyMessageAndBadEmailAreListed() throws Exception {
        // The email has no at sign and the note is empty, so both errors are listed one per line,
        // the email error first.
        send("Nima Test", "nima.mail.example", "");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.textview_error).getVisibility());
        assertEquals("پست الکترونیکی مناسب وارد نمایید.\nمتن پیام را وارد نمایید.", field(R.id.textview_error));
        TestSupport.idle(500);
        // A failed validation sends nothing, so the status is still hidden after half a second.
        assertEquals("nothing is sent", View.GONE, status.getVisibility());
    }

    @Test
    public void serviceDownShowsTheFailureText() throws Exception {
        StubService.stop();
        try {
            // The email is left empty, yet the send goes ahead, so only the service failure
            // decides the result.
            send("Nima Test", "", "Sent while the service is down");
            assertTrue(TestSupport.idleUntil(() -> status.getVisibility() == View.VISIBLE));
            assertEquals("پیام ارسال نشد. دوباره تلاش نمایید.", status.getText().toString());
            // The failure text is shown in red.
            assertEquals(Color.parseColor("#FF0000"), status.getCurrentTextColor());
            assertEquals("the text stays", "Sent while the service is down", field(R.id.edittext_note));
        } finally {
            StubService.start();
        }
    }
}

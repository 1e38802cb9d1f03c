/*
 * A contact form plus shortcuts that open the dialer, a messaging link, an email chooser or a web
 * page. onCreate binds the views, hides the error and status views and attaches submit and focus
 * listeners, each given this activity. validateForm fills userName, email and note, which
 * sendMessage reads. Validation therefore has to run before sending; otherwise those fields are
 * null and are sent as the text null. An optional QuizError extra pre-fills the message.
 */
package project;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import ir.lanmevik.app.welding_inspector.ActivityEnhanced;
import ir.lanmevik.app.welding_inspector.G;
import ir.lanmevik.app.welding_inspector.R;

import java.util.ArrayList;

import modules.Commands;
import modules.FontApplier;
import modules.PersianCalendar;
import modules.WebRequest;

import org.apache.http.message.BasicNameValuePair;

public class ActivityContactUs extends ActivityEnhanced
{
    private String androidVersion;
    private String appVersion;
    private String mobileInfo;
    private String dateText;
    EditText nameInput;
    EditText emailInput;
    EditText noteInput;
    /**
     * Set by validateForm; true when any field failed its check.
     */
    boolean hasError;
    private String userName;
    private String email;
    private String note;
    /**
     * Collected error messages, one per line, shown in errorView.
     */
    private String errorText;
    private TextView errorView;
    TextView statusView;
    TextView nameLabel;
    TextView noteLabel;
    TextView emailLabel;
    private Button sendButton;

    /**
     * Adds a newline only after non-empty text, so the first message has no leading break:
     * appending msgB to msgA gives msgA, a newline, then msgB.
     */
    private String appendLine(final String s)
    {
        if (!s.equals(""))
        {
            return s + "\n";
        }
        return s;
    }

    /**
     * Runs the checks one after another and reports every failure at once. Email is optional:
     * empty, or equal to its hint, passes, and only a non-empty value without @ fails (abc fails,
     * a@b passes). The note must be non-empty and differ from its hint. A field with no hint makes
     * getHint() return null, and the resulting exception is caught as an error for that field.
     */
    final void validateForm()
    {
        this.hasError = false;
        this.errorText = "";
        try
        {
            this.userName = this.nameInput.getText().toString();
            if (!this.userName.equals("") && !this.userName.equals(this.nameInput.getHint().toString()))
            {
            }
        }
        catch (Exception ex)
        {
            this.errorText = this.appendLine(this.errorText) + "نام و نام خانوادگی را وارد نمایید.";
            this.hasError = true;
        }
        try
        {
            this.email = this.emailInput.getText().toString();
            if (!this.email.equals("") && !this.email.equals(this.emailInput.getHint().toString()))
            {
                if (!this.email.equals("") && !this.email.contains("@"))
                {
                    this.errorText = this.appendLine(this.errorText) + "پست الکترونیکی مناسب وارد نمایید.";
                    this.hasError = true;
                }
            }
        }
        catch (Exception ex2)
        {
            this.errorText = this.appendLine(this.errorText) + "پست الکترونیکی مناسب وارد نمایید.";
            this.hasError = true;
        }
        try
        {
            this.note = this.noteInput.getText().toString();
            if (this.note.equals("") || this.note.equals(this.noteInput.getHint().toString()))
            {
                this.errorText = this.appendLine(this.errorText) + "متن پیام را وارد نمایید.";
                this.hasError = true;
            }
        }
        catch (Exception ex3)
        {
            this.errorText = this.appendLine(this.errorText) + "متن پیام را وارد نمایید.";
            this.hasError = true;
        }
        // errorView is shown only when hasError is set; otherwise it is hidden again, so a
        // previous message disappears.
        if (this.hasError)
        {
            this.errorView.setText(this.errorText);
            this.errorView.setVisibility(View.VISIBLE);
            return;
        }
        this.errorView.setVisibility(View.GONE);
    }

    private void findViews()
    {
        this.errorView = (TextView) this.findViewById(R.id.textview_error);
        this.statusView = (TextView) this.findViewById(R.id.textview_title);
        this.nameLabel = (TextView) this.findViewById(R.id.textview_subtitle);
        this.noteLabel = (TextView) this.findViewById(R.id.textview_footer);
        this.emailLabel = (TextView) this.findViewById(R.id.textview_version);
        this.sendButton = (Button) this.findViewById(R.id.button_send);
        this.nameInput = (EditText) this.findViewById(R.id.edittext_name);
        this.emailInput = (EditText) this.findViewById(R.id.edittext_email);
        this.noteInput = (EditText) this.findViewById(R.id.edittext_note);
    }

    final void hideErrorViews()
    {
        this.errorView.setVisibility(View.GONE);
        this.statusView.setVisibility(View.GONE);
    }

    /**
     * If any of these calls throws, the fields after it keep their earlier values (null on a first
     * send), and the request is still made.
     */
    final void sendMessage()
    {
        try
        {
            this.appVersion = Commands.getAppVersion();
            this.androidVersion = Commands.getAndroidVersion();
            this.mobileInfo = Commands.getDeviceInfo();
            this.dateText = new PersianCalendar().formatDate(System.currentTimeMillis(), "DateFormat", "Time");
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        // The parameters are an anonymous ArrayList subclass filled in its initializer, reading
        // the fields at call time; seen is always sent as 0, and the reply goes to
        // ContactUsSendResponseListener.
        new WebRequest().setListener(new ContactUsSendResponseListener(this))
                .readUrl("http://www.backend.example/serviceWI.php?action=insertContactUs", new ArrayList<BasicNameValuePair>() {{
                    add(new BasicNameValuePair("userName", ActivityContactUs.this.userName + ""));
                    add(new BasicNameValuePair("email", ActivityContactUs.this.email + ""));
                    add(new BasicNameValuePair("note", ActivityContactUs.this.note + ""));
                    add(new BasicNameValuePair("appVersion", ActivityContactUs.this.appVersion + ""));
                    add(new BasicNameValuePair("mobileInfo", ActivityContactUs.this.mobileInfo + ""));
                    add(new BasicNameValuePair("androidVersion", ActivityContactUs.this.androidVersion + ""));
                    add(new BasicNameValuePair("date", ActivityContactUs.this.dateText + ""));
                    add(new BasicNameValuePair("seen", "0"));
                }});
    }

    public void onClick(final View view)
    {
        // Cases that build an intent break to the shared startActivity at the end; all others
        // start their own activity or return, so that call never gets a null intent.
        Intent intent = null;
        switch (view.getId())
        {
            case R.id.textview_phone2:
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call.
                intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:09000000001"));
                break;
            case R.id.textview_phone1:
                intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:09000000002"));
                break;
            case R.id.textview_telegram:
                // If the link cannot be opened, for example when no app handles it, a toast is
                // shown instead; both paths return before the shared start.
                try
                {
                    final Intent telegramIntent = new Intent(Intent.ACTION_VIEW);
                    telegramIntent.setData(Uri.parse("https://t.me/ExampleChannel"));
                    startActivity(telegramIntent);
                    return;
                }
                catch (Exception ex)
                {
                    Toast.makeText(G.context, G.context.getResources().getString(R.string.error_telegram), Toast.LENGTH_LONG).show();
                    return;
                }
            case R.id.textview_email:
                // The address is carried both in the mailto URI and in EXTRA_EMAIL, and
                // createChooser lets the user pick a mail app.
                final Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "support@app.example", null));
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@app.example"});
                intent = Intent.createChooser(emailIntent, "Send Email...");
                break;
            case R.id.imageview_linkedIn:
                // A failure to open G.webPageUrl is only logged, and the case returns, so the
                // shared start below is skipped.
                try
                {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(G.webPageUrl));
                    startActivity(intent);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                return;
            default:
                return;
        }
        startActivity(intent);
    }

    @Override
    public void onCreate(final Bundle bundle)
    {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_contact_us);
        FontApplier.applyFonts((ViewGroup) this.getWindow().getDecorView());
        this.findViews();
        this.hideErrorViews();
        final Toolbar toolbar = (Toolbar) this.findViewById(R.id.toolbar);
        this.setupToolbar(toolbar);
        final TextView textView = (TextView) this.findViewById(R.id.txtToolbarTitle);
        textView.setText(G.context.getResources().getString(R.string.contact_us___title));
        final Bundle extras = this.getIntent().getExtras();
        // With a QuizError extra, the message starts as fixed text with that id, followed by a
        // second line for the user's description.
        if (extras != null && extras.containsKey("QuizError"))
        {
            this.noteInput.setText("خطا در سوال با شناسه : " + extras.getString("QuizError") + "\nتوضیحات : ");
        }
        this.sendButton.setOnClickListener(new ContactUsSubmitClickListener(this));
        this.nameInput.setOnFocusChangeListener(new ContactUsNameFocusListener(this));
        this.emailInput.setOnFocusChangeListener(new ContactUsEmailFocusListener(this));
        this.noteInput.setOnFocusChangeListener(new ContactUsNoteFocusListener(this));
    }
}

/*
 * Registration form whose values are collected into one shared UserInfo and sent to the addUser
 * service. onCreate binds the views, resets the form and attaches the listener classes, each of
 * which is given this activity. validateForm reads every field into userInfo, builds a
 * newline-separated error text and sets hasError, then fills the derived fields. submitForm shows
 * a blocking dialog and calls sendUser, which posts whatever userInfo currently holds, so
 * validation must run first. Replies go to UserRegisterResponseListener; showError and
 * dismissProgress post their view work through G.handler.
 */
package project;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import models.UserInfo;

import ir.lanmevik.app.welding_inspector.ActivityEnhanced;
import ir.lanmevik.app.welding_inspector.G;
import ir.lanmevik.app.welding_inspector.R;

import java.util.ArrayList;

import modules.ChoiceDialog;
import modules.Commands;
import modules.FontApplier;
import modules.PersianCalendar;
import modules.WebRequest;

import org.apache.http.message.BasicNameValuePair;

public class ActivityUserRegister extends ActivityEnhanced {
    RadioButton maleRadio, femaleRadio;
    TextView nameLabel, ageLabel, mobileLabel, emailLabel, sexLabel, presenterLabel;
    /**
     * A single instance is reused. validateForm overwrites its fields on every run, while sex is
     * set by resetForm and the radio listeners.
     */
    UserInfo userInfo = new UserInfo();
    private CheckBox cafeBazarCheck;
    private CheckBox friendsCheck;
    private CheckBox telegramCheck;
    private CheckBox instagramCheck;
    private CheckBox emailCheck;
    private CheckBox smsCheck;
    private CheckBox googleCheck;
    private CheckBox otherCheck;

    private ImageView closeButton;
    private EditText nameInput;
    private EditText ageInput;
    private EditText mobileInput;
    private EditText emailInput;
    private EditText presenterMobileInput;
    private Button submitButton;

    private String errorMessage;
    ViewGroup errorContainer;
    TextView errorText;

    /**
     * Package-visible result of the last validateForm run.
     */
    boolean hasError;

    ChoiceDialog progressDialog;
    ScrollView scrollView;


    /*====================================================================*/

    private String appendLine(String inputStr) {
        // A newline is added only after existing text, so the first message has no leading break:
        // "" stays "", and "A" becomes "A\n".
        if (!inputStr.equals(""))
            inputStr += "\n";
        return inputStr;
    }

    /*====================================================================*/

    final void showError(String text) {
        G.handler.post(new ShowErrorRunnable(this, text));
    }

    /*====================================================================*/

    final void validateForm() {
        // Error state is cleared at the start, so messages from an earlier attempt never carry
        // over.
        errorContainer.setVisibility(View.GONE);
        hasError = false;
        errorMessage = "";
        /*
         * Name Field
         * */
        try {
            userInfo.name = nameInput.getText().toString();

            // Text equal to the hint counts as unfilled. A null hint makes toString throw, and the
            // catch below reports that as a name error.
            if (userInfo.name.equals("") || userInfo.name.equals(nameInput.getHint().toString())) {
                errorMessage = appendLine(errorMessage);
                errorMessage += "نام و نام خانوادگی مناسب وارد نمایید.";
                hasError = true;
            } else if (userInfo.name.length() < 3) {
                errorMessage = appendLine(errorMessage);
                errorMessage += "نام و نام خانوادگی حداقل باید 3 کاراکتر باشد.";
                hasError = true;
            }
        } catch (Exception e) {
            errorMessage = appendLine(errorMessage);
            errorMessage += "نام و نام خانوادگی مناسب وارد نمایید.";
            hasError = true;
        }
        /*
         * Age Field
         * */
        try {
            // Input is normalized before parsing. Empty or non-numeric text throws
            // NumberFormatException, which becomes the age error.
            userInfo.age = Integer.parseInt(Commands.normalize(ageInput.getText().toString()));
            // Accepted ages run from 5 to 120 inclusive.
            if (userInfo.age < 5 || userInfo.age > 120) {
                errorMessage = appendLine(errorMessage);
                errorMessage += "مقدار سن مناسب وارد نمایید.";
                hasError = true;
            } else {
                // Sent as the birth year: this Persian year less the age.
                userInfo.age = Integer.parseInt(new PersianCalendar().formatDate(System.currentTimeMillis(), "DateFormat", "Time").split("/")[0]) - userInfo.age;
            }
        } catch (Exception e) {
            // This catch also covers a date string whose text before the first "/" does not parse
            // as an integer.
            errorMessage = appendLine(errorMessage);
            errorMessage += "مقدار سن مناسب وارد نمایید.";
            hasError = true;
        }
        /*
         * Mobile Field
         * */
        try {
            userInfo.mobile = Commands.normalize(mobileInput.getText().toString());
            // An 11-digit number starting with "09" is kept as is, and a 10-digit number starting
            // with "9" gets a leading 0: "9123456789" becomes "09123456789". Empty or
            // one-character input throws on charAt and is reported as an error.
            if (userInfo.mobile.charAt(0) == '0' && userInfo.mobile.charAt(1) == '9' && userInfo.mobile.length() == 11) {
                /*
                 * pass
                 * */
            } else if (userInfo.mobile.charAt(0) == '9' && userInfo.mobile.length() == 10) {
                userInfo.mobile = "0" + userInfo.mobile;
            } else {
                errorMessage = appendLine(errorMessage);
                errorMessage += "شماره موبایل مناسب وارد نمایید.";
                hasError = true;
            }
        } catch (Exception e) {
            errorMessage = appendLine(errorMessage);
            errorMessage += "شماره موبایل مناسب وارد نمایید.";
            hasError = true;
        }
        /*
         * Email Field
         * */
        try {
            userInfo.email = emailInput.getText().toString();
            if (!userInfo.email.contains("@") || !userInfo.email.contains(".") || userInfo.email.length() < 6) {
                errorMessage = appendLine(errorMessage);
                errorMessage += "پست الکترونیکی مناسب وارد نمایید.";
                hasError = true;
            }
        } catch (Exception e) {
            errorMessage = appendLine(errorMessage);
            errorMessage += "پست الکترونیکی مناسب وارد نمایید.";
            // After an exception the email is cleared, so a partial value is never kept.
            userInfo.email = "";
            hasError = true;
        }
        /*
         * Presenter Field
         * */
        try {
            userInfo.presenterMobile = Commands.normalize(presenterMobileInput.getText().toString());
            // A blank presenter number is allowed. Any other value follows the same rules as the
            // mobile field, including adding a leading 0.
            if (userInfo.presenterMobile.length() == 0) {
                /*
                 * Pass
                 * */
            } else if (userInfo.presenterMobile.charAt(0) == '0' && userInfo.presenterMobile.charAt(1) == '9' && userInfo.presenterMobile.length() == 11) {
                /*
                 * pass
                 * */
            } else if (userInfo.presenterMobile.charAt(0) == '9' && userInfo.presenterMobile.length() == 10) {
                userInfo.presenterMobile = "0" + userInfo.presenterMobile;
            } else if (userInfo.presenterMobile.length() > 0) {
                errorMessage = appendLine(errorMessage);
                errorMessage += "شماره موبایل معرف مناسب وارد نمایید.";
                hasError = true;
            }
        } catch (Exception e) {
            errorMessage = appendLine(errorMessage);
            errorMessage += "شماره موبایل معرف مناسب وارد نمایید.";
            hasError = true;
        }
        /*
         * Sex Field
         * */
        if (userInfo.sex.equals("")) {
            // An empty sex value is replaced with "NoSex", the same value resetForm sets.
            userInfo.sex = "NoSex";
        }
        /*
         * Familiarity Field
         * */
        userInfo.familiarity = "";
        // Each checked box adds " , Name", so the result starts with a separator: Friends plus
        // Google gives " , Friends , Google", and no boxes give "".
        if (cafeBazarCheck.isChecked()) {
            userInfo.familiarity += " , CafeBazar";
        }
        if (friendsCheck.isChecked()) {
            userInfo.familiarity += " , Friends";
        }
        if (telegramCheck.isChecked()) {
            userInfo.familiarity += " , Telegram";
        }
        if (instagramCheck.isChecked()) {
            userInfo.familiarity += " , Instagram";
        }
        if (emailCheck.isChecked()) {
            userInfo.familiarity += " , Email";
        }
        if (smsCheck.isChecked()) {
            userInfo.familiarity += " , Sms";
        }
        if (googleCheck.isChecked()) {
            userInfo.familiarity += " , Google";
        }
        if (otherCheck.isChecked()) {
            userInfo.familiarity += " , Other";
        }
        /*
         * Favorite Field
         * */
        userInfo.favorite = "";
        /*
         * Date Field
         * */
        PersianCalendar persianCalendar = new PersianCalendar();
        // The date uses the same PersianCalendar format that the age conversion splits on "/".
        userInfo.date = persianCalendar.formatDate(System.currentTimeMillis(), "DateFormat", "Time");
        /*
         * Device Id
         * */
        userInfo.deviceId = Commands.getDeviceId();
        /*
         * App Version
         * */
        userInfo.appVersion = Commands.getAppVersion();
        /*
         * App Active
         * */
        userInfo.appActive = G.isActive ? 1 : 0;
        /*
         * Os
         * */
        userInfo.os = Commands.getOs();
        /*
         * OsVersion
         * */
        userInfo.osVersion = Commands.getOsVersion();

        // Even on error, userInfo has already been filled above; only the error view and the
        // scroll depend on hasError.
        if (hasError) {
            errorText.setText(errorMessage);
            errorContainer.setVisibility(View.VISIBLE);
            scrollToTop();
        } else {
            errorContainer.setVisibility(View.GONE);
        }
    }

    /*====================================================================*/

    final void submitForm() {
        // The dialog is shown and made non-cancelable before the request starts, so it stays on
        // screen while the request runs.
        progressDialog = new ChoiceDialog();
        progressDialog.setBodyText(G.context.getResources().getString(R.string.go_online))
                .setSubtitleText(G.context.getResources().getString(R.string.please_wait))
                .setContainerVisibility(View.GONE)
                .setProgressVisibility(View.VISIBLE)
                .setTitleVisibility(View.GONE)
                .setCancelable(false)
                .show(this);
        sendUser(userInfo);
    }

    /*====================================================================*/

    final void dismissProgress() {
        // The dialog is dismissed on the calling thread, and the remaining work is posted to
        // G.handler.
        progressDialog.dismiss();
        G.handler.post(new DismissProgressRunnable(this));
    }

    /*====================================================================*/

    private void bindViews() {
        // All of these lookups need the layout from setContentView; resetForm and validateForm use
        // the bound views.
        scrollView = findViewById(R.id.scroll_view);
        errorContainer = findViewById(R.id.errorContainer);
        maleRadio = findViewById(R.id._male);
        femaleRadio = findViewById(R.id._female);
        submitButton = findViewById(R.id.submitButton);
        nameInput = findViewById(R.id.input_name);
        ageInput = findViewById(R.id.input_age);
        mobileInput = findViewById(R.id.input_mobile);
        emailInput = findViewById(R.id.input_email);
        presenterMobileInput = findViewById(R.id.input_presenter_mobile);
        nameLabel = findViewById(R.id.title_name);
        ageLabel = findViewById(R.id.title_age);
        mobileLabel = findViewById(R.id.title_mobile);
        emailLabel = findViewById(R.id.title_email);
        sexLabel = findViewById(R.id.title_sex);
        presenterLabel = findViewById(R.id.title_presenter_mobile);
        errorText = findViewById(R.id.errorText);
        cafeBazarCheck = findViewById(R.id.franchise_type_cafebazar);
        friendsCheck = findViewById(R.id.franchise_type_friends);
        telegramCheck = findViewById(R.id.franchise_type_telegram);
        instagramCheck = findViewById(R.id.franchise_type_instagram);
        emailCheck = findViewById(R.id.franchise_type_email);
        smsCheck = findViewById(R.id.franchise_type_sms);
        googleCheck = findViewById(R.id.franchise_type_google);
        otherCheck = findViewById(R.id.franchise_type_other);
    }

    private void resetForm() {
        // Both radios are cleared and sex is set to "NoSex", so validateForm starts from a defined
        // value until a radio listener changes it.
        nameInput.requestFocus();
        maleRadio.setChecked(false);
        femaleRadio.setChecked(false);
        userInfo.sex = "NoSex";
        errorContainer.setVisibility(View.GONE);
    }

    public void sendUser(UserInfo userinfo) {
        WebRequest request = new WebRequest();
        UserRegisterResponseListener delegate = new UserRegisterResponseListener(this);
        /*
         * Params
         * */
        ArrayList param = new ArrayList();
        // Each value is concatenated with "", so a null field is sent as the text "null". The age
        // value sent is the birth year that validateForm computed.
        param.add(new BasicNameValuePair("deviceId", userinfo.deviceId + ""));
        param.add(new BasicNameValuePair("name", userinfo.name + ""));
        param.add(new BasicNameValuePair("email", userinfo.email + ""));
        param.add(new BasicNameValuePair("mobile", userinfo.mobile + ""));
        param.add(new BasicNameValuePair("sex", userinfo.sex + ""));
        param.add(new BasicNameValuePair("age", userinfo.age + ""));
        param.add(new BasicNameValuePair("appVersion", userinfo.appVersion + ""));
        param.add(new BasicNameValuePair("os", userinfo.os + ""));
        param.add(new BasicNameValuePair("osVersion", userinfo.osVersion + ""));
        param.add(new BasicNameValuePair("date", userinfo.date + ""));
        param.add(new BasicNameValuePair("favorite", userinfo.favorite + ""));
        param.add(new BasicNameValuePair("familiarity", userinfo.familiarity + ""));
        param.add(new BasicNameValuePair("appActive", userinfo.appActive + ""));
        param.add(new BasicNameValuePair("presenterMobile", userinfo.presenterMobile + ""));
        /*
         * Request
         * */
        String url = "http://www.app-service.example/service.php?action=addUser";
        // The connect and read timeouts are both 2000 ms.
        request.setUrl(url)
                .setParams(param)
                .setListener(delegate)
                .setConnectTimeout(2000)
                .setReadTimeout(2000)
                .execute();
    }

    public void scrollToTop() {
        // Posting defers the scroll until the current UI work finishes, including the error
        // container becoming visible.
        scrollView.post(new ScrollToTopRunnable(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_register);
        FontApplier.applyFonts((ViewGroup) getWindow().getDecorView());
        Toolbar mainToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mainToolbar);
        TextView tvTitle = findViewById(R.id.title);
        tvTitle.setText(G.context.getResources().getString(R.string.go_online));
        /*
         * Bind Views
         * */
        bindViews();
        // resetForm uses the bound views, so it must follow bindViews.
        resetForm();
        /*
         * Initialize Props
         * */
        closeButton = findViewById(R.id.btnCloseErrorContainer);
        /*
         * Bind Listeners
         * */
        closeButton.setOnClickListener(new CloseClickListener(this));
        // Each listener is given this activity so it can call validateForm, submitForm and the
        // other package-visible members.
        submitButton.setOnClickListener(new SubmitClickListener(this));
        maleRadio.setOnCheckedChangeListener(new UserRegisterMaleListener(this));
        femaleRadio.setOnCheckedChangeListener(new UserRegisterFemaleListener(this));
        nameInput.setOnFocusChangeListener(new UserRegisterNameFocusListener(this));
        emailInput.setOnFocusChangeListener(new UserRegisterEmailFocusListener(this));
        presenterMobileInput.setOnFocusChangeListener(new UserRegisterPresenterFocusListener(this));
    }
}

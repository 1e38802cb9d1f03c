/*
 * Builds and shows a popup with a title, subtitle, body text, a progress bar, a content container
 * and up to three buttons; each button closes the popup and reports its number (1, 2 or 3) to a
 * ChoiceListener. The setters only record text and visibility values in fields and return this for
 * chaining. show() then inflates the layout, copies every recorded value onto its views and
 * displays it. So all settings must be made before show(), and setListener must be called before
 * any button is pressed, because the click handlers read the listener field directly.
 */
package modules;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import ir.lanmevik.app.welding_inspector.G;
import ir.lanmevik.app.welding_inspector.R;

import callbacks.ChoiceListener;

public class ChoiceDialog {

    /**
     * Null until show() runs; dismiss() and the button handlers call through it, so both need
     * show() to have run first.
     */
    Dialog dialog;

    TextView titleView, subtitleView, bodyView;
    ProgressBar progressBar;
    ChoiceListener listener;
    Button button1View, button2View, button3View;
    ViewGroup containerView;

    /**
     * titleColor holds a "#RRGGBB" string passed to Color.parseColor in show(), which throws
     * IllegalArgumentException if the string is not a valid colour.
     */
    String titleText, subtitleText, bodyText, titleColor;

    String button1Text, button2Text, button3Text;

    /**
     * Each visibility field holds View.VISIBLE, View.INVISIBLE or View.GONE and is passed
     * unchanged to setVisibility in show().
     */
    int bodyVisibility, subtitleVisibility, containerVisibility;
    int button1Visibility, button2Visibility, button3Visibility;

    int titleVisibility, progressVisibility;

    boolean cancelable;


    /**
     * Title and button labels come from string resources through G.context, so G.context must be
     * set before a ChoiceDialog is built; every part starts visible and the dialog starts
     * cancelable.
     */
    public ChoiceDialog() {

        bodyText = "";
        subtitleText = "";
        titleText = G.context.getResources().getString(R.string.guideline_status_dialog_title);
        button1Text = G.context.getResources().getString(R.string.prompt_operation_continue);
        button2Text = G.context.getResources().getString(R.string.ok);
        button3Text = G.context.getResources().getString(R.string.again);

        titleColor = "#FADE00";

        bodyVisibility = View.VISIBLE;
        subtitleVisibility = View.VISIBLE;

        button1Visibility = View.VISIBLE;
        button2Visibility = View.VISIBLE;
        button3Visibility = View.VISIBLE;

        progressVisibility = View.VISIBLE;

        containerVisibility = View.VISIBLE;

        titleVisibility = View.VISIBLE;

        cancelable = true;
        dialog = null;
    }

    /**
     * Valid only after show(): before that, dialog is null and this call throws a
     * NullPointerException.
     */
    public ChoiceDialog dismiss() {
        dialog.dismiss();
        return this;
    }

    public ChoiceDialog setButton1Visibility(int v) {

        button1Visibility = v;
        return this;
    }

    /**
     * Each call creates a fresh Dialog and replaces the dialog field, so dismiss() and the button
     * handlers act on the most recent one.
     */
    public ChoiceDialog show(Activity activity) {


        dialog = new Dialog(activity);
        // The no-title feature has to be requested before setContentView; requesting it after
        // content is added throws.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.choice_dialog);

        button1View = (Button) dialog.findViewById(R.id.choice_dialog_choice_one);
        button2View = (Button) dialog.findViewById(R.id.choice_dialog_choice_two);
        button3View = (Button) dialog.findViewById(R.id.choice_dialog_choice_three);

        bodyView = (TextView) dialog.findViewById(R.id.choice_dialog_body);
        subtitleView = (TextView) dialog.findViewById(R.id.choice_dialog_subtitle);
        titleView = (TextView) dialog.findViewById(R.id.choice_dialog_title);

        containerView = (ViewGroup) dialog.findViewById(R.id.choice_dialog_container);
        progressBar = (ProgressBar) dialog.findViewById(R.id.choice_dialog_progress_bar);

        //Visibility
        bodyView.setVisibility(bodyVisibility);
        subtitleView.setVisibility(subtitleVisibility);
        titleView.setVisibility(titleVisibility);

        button1View.setVisibility(button1Visibility);
        button2View.setVisibility(button2Visibility);
        button3View.setVisibility(button3Visibility);

        progressBar.setVisibility(progressVisibility);
        containerView.setVisibility(containerVisibility);

        //Set Values
        bodyView.setTypeface(G.mainTypeface);
        bodyView.setText(this.bodyText);

        subtitleView.setTypeface(G.textTypeface);
        subtitleView.setText(subtitleText);

        button1View.setText(this.button1Text);
        button1View.setTypeface(G.textTypeface);

        button2View.setText(this.button2Text);
        button2View.setTypeface(G.textTypeface);

        button3View.setText(this.button3Text);
        button3View.setTypeface(G.textTypeface);

        titleView.setTypeface(G.headerTypeface);
        titleView.setText(titleText);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        titleView.setTextColor(Color.parseColor(titleColor));


        // Each handler keeps a reference to this builder and reads dialog and listener when the
        // click happens, not now.
        button1View.setOnClickListener(new DismissChoiceOneListener(this));

        button2View.setOnClickListener(new DismissChoiceTwoListener(this));

        button3View.setOnClickListener(new DismissChoiceThreeListener(this));


        dialog.setCancelable(this.cancelable);

        // The width is 90% of the screen width in pixels, truncated to an int: on a 1080 px wide
        // display it is (int)(1080 * 0.9) = 972.
        dialog.getWindow().getAttributes().width = (int) (G.context.getResources().getDisplayMetrics().widthPixels * 0.9);
        dialog.getWindow().getAttributes().height = WindowManager.LayoutParams.WRAP_CONTENT;

        dialog.show();

        return this;
    }

    /**
     * Must be set before the user can press a button, because the three click handlers call
     * listener.onChoice without a null check.
     */
    public ChoiceDialog setListener(ChoiceListener listener) {
        this.listener = listener;
        return this;
    }

    public ChoiceDialog setBodyText(String text) {
        this.bodyText = text;
        return this;
    }

    public ChoiceDialog setCancelable(boolean c) {
        this.cancelable = c;
        return this;
    }

    public ChoiceDialog setButton2Visibility(int v) {
        this.button2Visibility = v;
        return this;
    }

    public ChoiceDialog setSubtitleText(String t) {
        this.subtitleText = t;
        return this;
    }

    public ChoiceDialog setButton3Visibility(int v) {
        this.button3Visibility = v;
        return this;
    }

    public ChoiceDialog setButton1Text(String text) {
        this.button1Text = text;
        return this;
    }

    public ChoiceDialog setProgressVisibility(int v) {
        this.progressVisibility = v;
        return this;
    }

    public ChoiceDialog setButton2Text(String text) {
        this.button2Text = text;
        return this;
    }

    public ChoiceDialog setContainerVisibility(int v) {
        this.containerVisibility = v;
        return this;
    }

    public ChoiceDialog setButton3Text(String text) {
        this.button3Text = text;
        return this;
    }

    public ChoiceDialog setTitleVisibility(int v) {
        this.titleVisibility = v;
        return this;
    }
}

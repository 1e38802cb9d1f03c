/*
 * Builds and shows a read-only information popup with a title, up to six text rows, a coloured
 * header and six footer labels, and no buttons. The setters only store text and return this for
 * chaining. show() inflates the layout, binds every view and fills in the title. It shows each row
 * only when that row's stored text is non-null and non-empty; otherwise it hides the row's whole
 * container. So row text has to be set before show(), and later setter calls do not change a
 * dialog that is already on screen.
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
import android.widget.TextView;

import ir.lanmevik.app.welding_inspector.G;
import ir.lanmevik.app.welding_inspector.R;

public class InfoDialogBuilder {

    /**
     * All row texts start as "", so a row that is never given text stays hidden; headerColor is
     * parsed by Color.parseColor in show().
     */
    String titleText, row1Text, row2Text, row3Text, row4Text, row5Text, row6Text, headerColor;

    /**
     * The footer views get only a typeface; their text is not set here.
     */
    TextView titleView, row1View, row2View, row3View, row4View, row5View, row6View,
            headerView,
            footerView1, footerView2, footerView3, footerView4, footerView5, footerView6;

    /**
     * Each container wraps one row and is the view that gets hidden; View.GONE means a hidden row
     * takes no space.
     */
    ViewGroup row1Container, row2Container, row3Container,
            row4Container, row5Container, row6Container;

    /**
     * Null until show(); each call to show() replaces it with a new Dialog.
     */
    Dialog dialog;

    boolean cancelable;

    public InfoDialogBuilder() {

        titleText = "";
        row1Text = "";
        row2Text = "";
        row3Text = "";
        row4Text = "";
        row5Text = "";
        row6Text = "";
        headerColor = "#33B5E5";

        cancelable = true;

        dialog = null;
    }

    /**
     * The no-title feature is requested before setContentView, because requesting it after content
     * is added throws.
     */
    public InfoDialogBuilder show(Activity a) {
        dialog = new Dialog(a);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.info_dialog);

        //Element initialize
        titleView = (TextView) dialog.findViewById(R.id.info_dialog_title);

        row1View = (TextView) dialog.findViewById(R.id.info_dialog_row_one);
        row2View = (TextView) dialog.findViewById(R.id.info_dialog_row_two);
        row3View = (TextView) dialog.findViewById(R.id.info_dialog_row_three);
        row4View = (TextView) dialog.findViewById(R.id.info_dialog_row_four);
        row5View = (TextView) dialog.findViewById(R.id.info_dialog_row_five);
        row6View = (TextView) dialog.findViewById(R.id.info_dialog_row_six);

        headerView = (TextView) dialog.findViewById(R.id.info_dialog_header);

        footerView1 = (TextView) dialog.findViewById(R.id.info_dialog_footer_1);
        footerView2 = (TextView) dialog.findViewById(R.id.info_dialog_footer_2);
        footerView3 = (TextView) dialog.findViewById(R.id.info_dialog_footer_3);
        footerView4 = (TextView) dialog.findViewById(R.id.info_dialog_footer_4);
        footerView5 = (TextView) dialog.findViewById(R.id.info_dialog_footer_5);
        footerView6 = (TextView) dialog.findViewById(R.id.info_dialog_footer_6);

        row1Container = (ViewGroup) dialog.findViewById(R.id.info_dialog_row_one_container);
        row2Container = (ViewGroup) dialog.findViewById(R.id.info_dialog_row_two_container);
        row3Container = (ViewGroup) dialog.findViewById(R.id.info_dialog_row_three_container);
        row4Container = (ViewGroup) dialog.findViewById(R.id.info_dialog_row_four_container);
        row5Container = (ViewGroup) dialog.findViewById(R.id.info_dialog_row_five_container);
        row6Container = (ViewGroup) dialog.findViewById(R.id.info_dialog_row_six_container);


        //Set Values
        titleView.setTypeface(G.mainTypeface);
        titleView.setText(titleText);

        // Visibility is set in both branches, so the result depends only on the stored text and
        // not on the layout's default. For example, setRow1Text("") or setRow1Text(null) hides row
        // 1, and setRow1Text("x") shows it. Rows 2 to 6 follow the same pattern.
        if (row1Text != null && row1Text.length() > 0) {
            row1View.setTypeface(G.textTypeface);
            row1View.setText(row1Text);
            row1Container.setVisibility(View.VISIBLE);
        } else {
            row1Container.setVisibility(View.GONE);
        }


        if (row2Text != null && row2Text.length() > 0) {
            row2View.setTypeface(G.textTypeface);
            row2View.setText(row2Text);
            row2Container.setVisibility(View.VISIBLE);
        }
        else {
            row2Container.setVisibility(View.GONE);
        }

        if (row3Text != null && row3Text.length() > 0) {
            row3View.setTypeface(G.textTypeface);
            row3View.setText(row3Text);
            row3Container.setVisibility(View.VISIBLE);
        }
        else {
            row3Container.setVisibility(View.GONE);
        }

        if (row4Text != null && row4Text.length() > 0) {
            row4View.setTypeface(G.textTypeface);
            row4View.setText(row4Text);
            row4Container.setVisibility(View.VISIBLE);
        }
        else {
            row4Container.setVisibility(View.GONE);
        }

        if (row5Text != null && row5Text.length() > 0) {
            row5View.setTypeface(G.textTypeface);
            row5View.setText(row5Text);
            row5Container.setVisibility(View.VISIBLE);
        }
        else {
            row5Container.setVisibility(View.GONE);
        }

        if (row6Text != null && row6Text.length() > 0) {
            row6View.setTypeface(G.textTypeface);
            row6View.setText(row6Text);
            row6Container.setVisibility(View.VISIBLE);
        }
        else {
            row6Container.setVisibility(View.GONE);
        }


        // The header gets only styling here; its text is not set.
        headerView.setTypeface(G.headerTypeface);
        headerView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        headerView.setTextColor(Color.parseColor(headerColor));

        footerView1.setTypeface(G.headerTypeface);
        footerView2.setTypeface(G.headerTypeface);
        footerView3.setTypeface(G.headerTypeface);
        footerView4.setTypeface(G.headerTypeface);
        footerView5.setTypeface(G.headerTypeface);
        footerView6.setTypeface(G.headerTypeface);

        dialog.setCancelable(this.cancelable);

        // The width is 90% of the screen width in pixels, truncated: a 1080 px wide display gives
        // 972.
        dialog.getWindow().getAttributes().width = (int) (G.context.getResources().getDisplayMetrics().widthPixels * 0.9);
        dialog.getWindow().getAttributes().height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.show();

        return this;
    }

    public InfoDialogBuilder setTitleText(String text) {
        this.titleText = text;
        return this;
    }

    /**
     * Each row setter accepts null, which hides that row in show(); the value is stored only, so
     * it must be set before show().
     */
    public InfoDialogBuilder setRow1Text(String text) {
        this.row1Text = text;
        return this;
    }

    public InfoDialogBuilder setRow2Text(String text) {
        this.row2Text = text;
        return this;
    }

    public InfoDialogBuilder setRow3Text(String text) {
        this.row3Text = text;
        return this;
    }

    public InfoDialogBuilder setRow4Text(String text) {
        this.row4Text = text;
        return this;
    }

    public InfoDialogBuilder setRow5Text(String text) {
        this.row5Text = text;
        return this;
    }

    public InfoDialogBuilder setRow6Text(String text) {
        this.row6Text = text;
        return this;
    }

}

/*
 * Opens the rules screen. It inflates its layout, applies the app fonts to every view under the
 * window's decor view, installs the toolbar as the action bar and sets the header from a string
 * resource.
 */
package project;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ir.lanmevik.app.welding_inspector.ActivityEnhanced;
import ir.lanmevik.app.welding_inspector.G;
import ir.lanmevik.app.welding_inspector.R;
import modules.FontApplier;

public class ActivityRules extends ActivityEnhanced {

    // region Activity Lifecycle

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_control_board_fifth);
        FontApplier.applyFonts((ViewGroup) getWindow().getDecorView());
        Toolbar toolbar = (Toolbar) findViewById(R.id.mainToolbar);
        setSupportActionBar(toolbar);

        TextView headerText = (TextView) findViewById(R.id.headerText);
        headerText.setText(G.context.getResources().getString(R.string.rules_page_title));

        bindViews();
        loadContent();


    }

    // endregion


    // region Initialization

    private void bindViews() {

    }

    private void loadContent() {


    }

    // endregion


    public void onClick(View v) {

        // No view ids are handled, so any click routed here has no effect.
        switch (v.getId()) {



        }

    }


}

/*
 * Shows the Iran-standards screen. onCreate inflates its layout, applies fonts to the whole
 * window, sets up the toolbar and puts the title from resources in the toolbar text view. The
 * click handler only reads the clicked view's id.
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

public class ActivityIranStandards extends ActivityEnhanced {

    private void bindViews() {

    }
    private void initExtras() {

    }

    public void onClick(View v) {
        int id = v.getId();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_iran_standards);
        // Runs after setContentView so that the inflated layout is already inside the decor view.
        FontApplier.applyFonts((ViewGroup) getWindow().getDecorView());
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setupToolbar(toolbar);
        TextView title = (TextView) findViewById(R.id.textview_toolbar_title);
        // Set the title.
        title.setText(G.context.getResources().getString(R.string.Drawer_List__iran_standards));
        bindViews();
        initExtras();
    }
}

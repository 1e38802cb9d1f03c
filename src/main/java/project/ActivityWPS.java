/*
 * Shows the WPS layout with the app fonts applied, the shared toolbar as the action bar, and a
 * title taken from resources.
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

public class ActivityWPS extends ActivityEnhanced {

    /*====================================================================*/

    private void setupViews() {
    }

    /*====================================================================*/

    private void setupData() {
    }

    /*====================================================================*/

    public void onClick(View view) {
        view.getId();
    }

    /*====================================================================*/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_w_p_s);
        // applyFonts walks the decor view, so it must run after setContentView to reach the
        // inflated children.
        FontApplier.applyFonts((ViewGroup) getWindow().getDecorView());
        Toolbar mainToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mainToolbar);
        TextView tvTitle = findViewById(R.id.title);
        // The title comes from resources through G.context, not from this activity.
        tvTitle.setText(G.context.getResources().getString(R.string.title_activity_wps));
        setupViews();
        setupData();
    }
}

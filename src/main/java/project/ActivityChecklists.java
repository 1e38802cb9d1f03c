/*
 * Shows the checklists screen: onCreate inflates the layout, applies fonts, sets the toolbar and
 * its title, then calls findViews and setupViews, both of which are empty.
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

public class ActivityChecklists extends ActivityEnhanced
{
    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);

        setContentView(R.layout.activity_checklists);
        FontApplier.applyFonts((ViewGroup) getWindow().getDecorView());
        setupToolbar((Toolbar) findViewById(R.id.toolbar));
        final TextView textView = (TextView) findViewById(R.id.toolbar_title);
        textView.setText(G.context.getResources().getString(R.string.tools_title_ndt));

        findViews();
        setupViews();
    }

    /**
     * The switch has only an empty default, so clicks routed here do nothing.
     */
    public void onClick(final View view)
    {
        switch (view.getId())
        {
            default:
        }
    }

    private void findViews()
    {
    }

    private void setupViews()
    {
    }
}

/*
 * Menu of seven foreign standards bodies; each entry opens ActivityDlListShow with a TYPE code
 * from 0301 to 0307. AWS, ASME, BS and ISO open only when G.isActivated is true, while API, ASTM
 * and ANSI open in any case. updateBackgrounds runs on every resume and greys the four restricted
 * entries while the app is not activated, so they look the same as they behave. A tap on a
 * restricted entry while not activated shows a coming-soon message instead.
 */
package project;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ir.lanmevik.app.welding_inspector.ActivityEnhanced;
import ir.lanmevik.app.welding_inspector.G;
import ir.lanmevik.app.welding_inspector.R;

import modules.Commands;

public class ActivityForeignStandards
        extends ActivityEnhanced
{
    private ViewGroup
    awsLayout,
    asmeLayout,
    apiLayout,
    astmLayout,
    bsLayout,
    isoLayout,
    ansiLayout;

    // ---------------------------------------------------------------------------------------------

    private void bindViews()
    {
        awsLayout = (ViewGroup) findViewById(R.id.standards_foreign_layout_aws);
        asmeLayout= (ViewGroup) findViewById(R.id.standards_foreign_layout_asme);
        apiLayout = (ViewGroup) findViewById(R.id.standards_foreign_layout_api);
        astmLayout = (ViewGroup) findViewById(R.id.standards_foreign_layout_astm);
        bsLayout = (ViewGroup) findViewById(R.id.standards_foreign_layout_bs);
        isoLayout = (ViewGroup) findViewById(R.id.standards_foreign_layout_iso);
        ansiLayout = (ViewGroup) findViewById(R.id.standards_foreign_layout_ansi);
    }

    private void initState()
    {

    }

    /**
     * When not activated, only the four restricted layouts are recoloured; API, ASTM and ANSI keep
     * whatever background they already have. When activated, all seven get the entry drawable,
     * which also removes the grey after activation.
     */
    private void updateBackgrounds()
    {
        if (!G.isActivated)
        {
            awsLayout.setBackgroundColor(Color.parseColor("#858688"));
            asmeLayout.setBackgroundColor(Color.parseColor("#858688"));
            bsLayout.setBackgroundColor(Color.parseColor("#858688"));
            isoLayout.setBackgroundColor(Color.parseColor("#858688"));
        }
        else
        {
            awsLayout.setBackgroundResource(R.drawable.layout_background_metal_entry);
            asmeLayout.setBackgroundResource(R.drawable.layout_background_metal_entry);
            apiLayout.setBackgroundResource(R.drawable.layout_background_metal_entry);
            astmLayout.setBackgroundResource(R.drawable.layout_background_metal_entry);
            bsLayout.setBackgroundResource(R.drawable.layout_background_metal_entry);
            isoLayout.setBackgroundResource(R.drawable.layout_background_metal_entry);
            ansiLayout.setBackgroundResource(R.drawable.layout_background_metal_entry);
        }
    }

    // ---------------------------------------------------------------------------------------------

    public void onClick(View view)
    {
        int viewId = view.getId();
        // Built before the switch and started from G.currentActivity; the default branch returns
        // without using it.
        Intent intent = new Intent(
                G.currentActivity, ActivityDlListShow.class);
        // Stays false only when a restricted entry is tapped while not activated, which leads to
        // the message below.
        boolean fsLayoutClicked = false;

        switch (viewId)
        {
            case R.id.standards_foreign_layout_aws:
                if (G.isActivated)
                {
                    intent.putExtra("TYPE", "0301");
                    G.currentActivity.startActivity(intent);
                    fsLayoutClicked = true;
                }
                break;

            case R.id.standards_foreign_layout_asme:
                if (G.isActivated)
                {
                    intent.putExtra("TYPE", "0302");
                    G.currentActivity.startActivity(intent);
                    fsLayoutClicked = true;
                }
                break;
            case R.id.standards_foreign_layout_api:
                intent.putExtra("TYPE", "0303");
                G.currentActivity.startActivity(intent);
                fsLayoutClicked = true;
                break;
            case R.id.standards_foreign_layout_astm:
                intent.putExtra("TYPE", "0304");
                G.currentActivity.startActivity(intent);
                fsLayoutClicked = true;
                break;
            case R.id.standards_foreign_layout_bs:
                if (G.isActivated)
                {
                    intent.putExtra("TYPE", "0305");
                    G.currentActivity.startActivity(intent);
                    fsLayoutClicked = true;
                }
                break;
            case R.id.standards_foreign_layout_iso:
                if (G.isActivated)
                {
                    intent.putExtra("TYPE", "0306");
                    G.currentActivity.startActivity(intent);
                    fsLayoutClicked = true;
                }
                break;
            case R.id.standards_foreign_layout_ansi:
                intent.putExtra("TYPE", "0307");
                G.currentActivity.startActivity(intent);
                fsLayoutClicked = true;
                break;
            default:
                return;
        }

        // For example, tapping AWS while G.isActivated is false skips the startActivity call and
        // shows the coming-soon toast.
        if (!fsLayoutClicked)
            Commands.showMessage(getString(R.string.toast_msg_coming_soon));
    }

    // ---------------------------------------------------------------------------------------------

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_standards_foreign);

        Toolbar toolbar = (Toolbar) findViewById(R.id.layout_toolbar);
        setupToolbar(toolbar);
        TextView toolbarTitle = (TextView) findViewById(R.id.toolbar_text_label_title);
        toolbarTitle.setText(G.context.getResources().getString(R.string.list_show_title_na));

        bindViews();

        initState();
    }

    @Override
    protected void onResume()
    {
        // Runs on every resume, so a change to G.isActivated made on another screen is reflected
        // when the user returns.
        updateBackgrounds();

        super.onResume();
    }
}

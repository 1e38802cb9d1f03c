/*
 * Shows the items marked done, split into five tabs by type code. loadDownloads reloads
 * G.downloadedItems from the DataBase table and sorts each item into one of five static lists. A
 * tab click highlights that tab after greying all five, then builds a new adapter over that tab's
 * list. onCreate and onResume both reload the data and select tab 04; onCreate also posts a scroll
 * runnable for the tab strip and compares the saved app version with the running one.
 */
package project;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import app.inspector.list.DlListAdapter;

import models.DataBaseItem;

import ir.lanmevik.app.welding_inspector.ActivityEnhanced;
import ir.lanmevik.app.welding_inspector.G;
import ir.lanmevik.app.welding_inspector.Preferences;
import ir.lanmevik.app.welding_inspector.R;

import java.util.ArrayList;

import modules.ChoiceDialog;
import modules.Commands;
import modules.DataManager;
import modules.FontApplier;

public class ActivityDownloaded
        extends ActivityEnhanced
{
    public DlListAdapter adapter;

    private ViewGroup
    tab04Layout,
    tab03Layout,
    tab07Layout,
    tab06Layout,
    tab08Layout;

    private RecyclerView recyclerView;

    /**
     * Static, so they are shared by every instance of this activity; loadDownloads clears them
     * before each refill.
     */
    private static ArrayList
    list04 = new ArrayList<>(),
    list03 = new ArrayList<>(),
    list07 = new ArrayList<>(),
    list06 = new ArrayList<>(),
    list08 = new ArrayList<>();

    // ---------------------------------------------------------------------------------------------

    private void selectTab(ViewGroup selectedTab)
    {
        // All tabs are greyed first, so only the selected one keeps the highlight drawable.
        resetTabColors();
        selectedTab.setBackgroundDrawable(G.context.getResources().getDrawable(R.drawable.layout_background_profile));
    }

    /**
     * Each call builds a new adapter and layout manager instead of reusing the old ones; the
     * public adapter field always points to the most recent one.
     */
    private void showList(ArrayList list)
    {
        recyclerView.setHasFixedSize(true);

        adapter = new DlListAdapter(G.context, list);
        recyclerView.setAdapter(adapter);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter.refresh();
    }

    // ---------------------------------------------------------------------------------------------

    private void bindViews()
    {
        tab04Layout = (ViewGroup) findViewById(R.id.des_show_layout_tab_04);
        tab03Layout = (ViewGroup) findViewById(R.id.des_show_layout_tab_03);
        tab07Layout = (ViewGroup) findViewById(R.id.des_show_layout_tab_07);
        tab06Layout = (ViewGroup) findViewById(R.id.des_show_layout_tab_06);
        tab08Layout = (ViewGroup) findViewById(R.id.des_show_layout_tab_08);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
    }

    private void resetTabColors()
    {
        tab04Layout.setBackgroundDrawable(G.context.getResources().getDrawable(R.drawable.layout_background_gray_probes));
        tab03Layout.setBackgroundDrawable(G.context.getResources().getDrawable(R.drawable.layout_background_gray_probes));
        tab07Layout.setBackgroundDrawable(G.context.getResources().getDrawable(R.drawable.layout_background_gray_probes));
        tab06Layout.setBackgroundDrawable(G.context.getResources().getDrawable(R.drawable.layout_background_gray_probes));
        tab08Layout.setBackgroundDrawable(G.context.getResources().getDrawable(R.drawable.layout_background_gray_probes));
    }

    private void loadDownloads()
    {
        // Cleared before reloading, otherwise every resume would add the same items again.
        list04.clear();
        list03.clear();
        list07.clear();
        list08.clear();
        list06.clear();

        G.downloadedItems.clear();
        DataManager.loadDoneItems(
                G.database, G.downloadedItems, "DataBase");

        Log.i("LOG", "sixe = " + G.downloadedItems.size());

        for (DataBaseItem dataBaseItem : G.downloadedItems)
        {

            // All seven codes from 0301 to 0307 share the 03 tab; an item whose type matches none
            // of the listed codes appears in no tab.
            if (dataBaseItem.type.equals("0301") ||    // AWS
                    dataBaseItem.type.equals("0302") || // ASME
                    dataBaseItem.type.equals("0303") || // API
                    dataBaseItem.type.equals("0304") || // ASTM
                    dataBaseItem.type.equals("0305") || // BS
                    dataBaseItem.type.equals("0306") || // ISO
                    dataBaseItem.type.equals("0307"))   // ANSI
                list03.add(dataBaseItem);
            else if (dataBaseItem.type.equals("04"))
                list04.add(dataBaseItem);
            else if (dataBaseItem.type.equals("06"))
                list06.add(dataBaseItem);
            else if (dataBaseItem.type.equals("07"))
                list07.add(dataBaseItem);
            else if (dataBaseItem.type.equals("08"))
                list08.add(dataBaseItem);
        }
    }

    private void checkVersion()
    {
        // The marker NoVersion means no version was saved yet, so the current version is stored
        // without showing any dialog. matches treats its argument as a regular expression.
        if (G.savedVersion.matches("NoVersion"))
        {
            Preferences.saveVersion(Commands.getAppVersion());
        }
        else if (!G.savedVersion.matches(Commands.getAppVersion()))
        {
            // The new version is saved before the dialog is shown, so the dialog appears only once
            // after each version change.
            Preferences.saveVersion(Commands.getAppVersion());

            ChoiceDialog choiceDialog = new ChoiceDialog();

            choiceDialog.setListener(new VersionDialogListener(this))
                    .setBodyText(G.context.getResources().
                            getString(R.string.new_version)).setSubtitleText(G.context.getResources()
                    .getString(R.string.question_set_new_version_now))
                    .setButton1Text(G.context.getResources().getString(R.string.positive_btn_set))
                    .setButton2Text(G.context.getResources().getString(R.string.negative_btn_set))
                    .setButton3Visibility(View.GONE)
                    .setProgressVisibility(View.GONE)
                    .setCancelable(false)
                    .show(this);
        }
    }
    // ---------------------------------------------------------------------------------------------

    public void onClick(View view)
    {
        int viewId = view.getId();
        ArrayList list;

        switch (viewId)
        {
            case R.id.des_show_layout_tab_04:
                selectTab(tab04Layout);
                list = list04;
                break;
            case R.id.des_show_layout_tab_03:
                selectTab(tab03Layout);
                list = list03;
                break;
            case R.id.des_show_layout_tab_07:
                selectTab(tab07Layout);
                list = list07;
                break;
            case R.id.des_show_layout_tab_06:
                selectTab(tab06Layout);
                list = list06;
                break;
            case R.id.des_show_layout_tab_08:
                selectTab(tab08Layout);
                list = list08;
                break;
            // Any other id returns without changing the tab or the list.
            default:
                return;
        }
        // update list and show it
        showList(list);
    }

    // ---------------------------------------------------------------------------------------------

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downloaded);

        FontApplier.applyFonts((ViewGroup) getWindow().getDecorView());

        Toolbar toolbar = (Toolbar) findViewById(R.id.layout_toolbar);
        setupToolbar(toolbar);
        TextView toolbarTitle = (TextView) findViewById(R.id.toolbar_text_label_title);
        toolbarTitle.setText(G.context.getResources().getString(R.string.downloaded_title));

        bindViews();

        resetTabColors();

        loadDownloads();

        selectTab(tab04Layout);

        showList(list04);

        final HorizontalScrollView hsv = (HorizontalScrollView) findViewById(R.id.list_show_tab_sv);
        // Posted to run about 10 ms later on the UI thread, after onCreate has returned.
        hsv.postDelayed(new ScrollRightRunnable(this, hsv), 10);


        // Any exception from the version check is swallowed, so the screen still opens.
        try
        {
            checkVersion();
        }
        catch (Exception e) {}
    }

    @Override
    protected void onResume()
    {
        G.currentActivity = this;

        super.onResume();

        loadDownloads();

        // Every resume returns to tab 04, whatever tab was open before.
        selectTab(tab04Layout);

        showList(list04);

        if (adapter != null)
            adapter.refresh();
    }
}

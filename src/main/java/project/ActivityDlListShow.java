/*
 * Shows the items of one category, chosen by the TYPE extra, in a searchable list. onCreate maps
 * the type code to a toolbar title, clears the shared G.listItems and attaches an adapter that
 * wraps that same list. onResume, which runs after onCreate and on every return, refills
 * G.listItems through DataManager.loadItems using the normalized search text, then refreshes the
 * adapter. The search icon and the text watcher are separate listener classes that receive this
 * activity.
 */
package project;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.inspector.list.DlListAdapter;

import ir.lanmevik.app.welding_inspector.ActivityEnhanced;
import ir.lanmevik.app.welding_inspector.G;
import ir.lanmevik.app.welding_inspector.R;

import modules.Commands;
import modules.DataManager;
import modules.FontApplier;

public class ActivityDlListShow
        extends ActivityEnhanced
{
    public DlListAdapter adapter;

    private RecyclerView recyclerView;

    /**
     * Both stay empty when no TYPE extra arrives; an unknown code also leaves the title empty.
     */
    String listType = "";
    String listTitle = "";

    ViewGroup container;

    EditText searchField;

    // ---------------------------------------------------------------------------------------------

    private void bindViews()
    {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
    }
    private void prepareState()
    {
    }

    // ---------------------------------------------------------------------------------------------

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dl_list_show);

        FontApplier.applyFonts((ViewGroup) getWindow().getDecorView());

        Bundle extras = getIntent().getExtras();
        if (extras != null)
        {
            if (extras.containsKey("TYPE"))
            {
                listType = extras.getString("TYPE");

                // Cleared before any load, so items from a previously viewed category are not
                // shown before onResume reloads the list.
                G.listItems.clear();
                // ---------------------------------
                // set the title
                if (listType.equals("0301"))
                    listTitle = getString(R.string.list_show_title_na) + " - AWS";
                else if (listType.equals("0302"))
                    listTitle = getString(R.string.list_show_title_na) + " - ASME";
                else if (listType.equals("0303"))
                    listTitle = getString(R.string.list_show_title_na) + " - API";
                else if (listType.equals("0304"))
                    listTitle = getString(R.string.list_show_title_na) + " - ASTM";
                else if (listType.equals("0305"))
                    listTitle = getString(R.string.list_show_title_na) + " - BS";
                else if (listType.equals("0306"))
                    listTitle = getString(R.string.list_show_title_na) + " - ISO";
                else if (listType.equals("0307"))
                    listTitle = getString(R.string.list_show_title_na) + " - ANSI";
                else if (listType.equals("04"))
                    listTitle = getString(R.string.list_show_title_metal);
                else if (listType.equals("06"))
                    listTitle = getString(R.string.list_show_title_tank);
                else if (listType.equals("07"))
                    listTitle = getString(R.string.list_show_title_process);
                else if (listType.equals("08"))
                    listTitle = getString(R.string.list_show_title_terms);
            }
        }

        Toolbar toolbar = (Toolbar) findViewById(R.id.layout_toolbar);
        setupToolbar(toolbar);
        TextView toolbarTitle = (TextView) findViewById(R.id.toolbar_text_label_title);
        toolbarTitle.setText(listTitle);

        bindViews();

        prepareState();

        container = (ViewGroup) findViewById(R.id.container);

        ImageView
        searchIcon = (ImageView) findViewById(R.id.list_show_image_search);
        searchIcon.setOnClickListener(
                new DlListShowToggleVisibilityClickListener(this));

        searchField = (EditText) findViewById(R.id.list_show_edit_text_search);
        searchField.addTextChangedListener(
                new DlListTextWatcher(this));

        // The size is fixed because the list changes only through adapter refreshes, not through
        // item layout changes.
        recyclerView.setHasFixedSize(true);

        // The adapter wraps G.listItems itself, so filling that list in DataManager.loadItems is
        // what changes what the list shows.
        adapter = new DlListAdapter(G.context, G.listItems);
        recyclerView.setAdapter(adapter);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // At this point G.listItems was just cleared when TYPE was present; the items appear after
        // onResume loads them.
        adapter.refresh();
    }

    @Override
    protected void onResume()
    {
        // Set before super.onResume so code run during resume sees this activity as current.
        G.currentActivity = this;

        super.onResume();

        String textContent = searchField.getText().toString();

        // The search text is normalized before it is used as the filter, so the filter is applied
        // to the normalized form.
        textContent = Commands.normalize(textContent);

        DataManager.loadItems(G.listItems, listType, textContent);

        // Refreshes only if onCreate has already created the adapter.
        if (adapter != null)
            adapter.refresh();
    }
}

/*
 * Store screen that lists items in a RecyclerView. onCreate shows the progress container and sends
 * a readStore request with an empty parameter list and 2000 ms timeouts. StoreLoadResponseListener
 * handles the reply, and updateUi posts StoreUpdateRunnable to G.handler to change the views. The
 * adapter is static, so it outlives any one instance, and onResume refreshes it whenever it has
 * been set.
 */
package project;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.inspector.list.CardAdapter;

import ir.lanmevik.app.welding_inspector.ActivityEnhanced;
import ir.lanmevik.app.welding_inspector.G;
import ir.lanmevik.app.welding_inspector.R;

import java.util.ArrayList;

import modules.FontApplier;
import modules.WebRequest;

public class ActivityStore extends ActivityEnhanced {

    RecyclerView recyclerView;
    ViewGroup progressContainer;
    TextView statusText;
    ProgressBar progressBar;
    /**
     * Raw list that the listener and runnable reach through this activity; it starts empty.
     */
    ArrayList items = new ArrayList();
    /**
     * Static and null until it is assigned; onResume checks for null before notifying it.
     */
    public static CardAdapter adapter;


    private void initViews() {
        recyclerView = findViewById(R.id.recycler_view);
        progressContainer = findViewById(R.id.progress_container);
        statusText = findViewById(R.id.status);
        progressBar = findViewById(R.id.progress);
    }

    private void showProgress() {
        progressContainer.setVisibility(View.VISIBLE);
    }

    private void loadStoreItems() {
        String _url = "http://www.app-service.example/serviceWI.php?action=readStore";
        WebRequest request = new WebRequest();
        StoreLoadResponseListener delegate = new StoreLoadResponseListener(this);
        ArrayList params = new ArrayList();
        // The connect and read timeouts are both 2000 ms.
        request.setUrl(_url).setParams(params).setListener(delegate).setConnectTimeout(2000).setReadTimeout(2000).execute();
    }

    final void updateUi() {
        // The update is posted to G.handler instead of touching views directly, so it can be
        // called from the request's callback thread.
        G.handler.post(new StoreUpdateRunnable(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store);
        FontApplier.applyFonts((ViewGroup) getWindow().getDecorView());
        Toolbar mainToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mainToolbar);
        TextView tvTitle  = findViewById(R.id.title);
        tvTitle.setText( G.context.getResources().getString(R.string.title_activity_store));
        initViews();
        showProgress();
        loadStoreItems();
    }



    @Override
    protected void onResume(){
        super.onResume();
        if(adapter != null){
            adapter.notifyDataSetChanged();
        }
    }
}

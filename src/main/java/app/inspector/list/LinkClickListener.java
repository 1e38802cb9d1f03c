package app.inspector.list;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import model.CompanyRecord;

import ir.lanmevik.app.welding_inspector.G;
import ir.lanmevik.app.welding_inspector.R;

class LinkClickListener implements View.OnClickListener {
    final ReportAdapter adapter;
    final CompanyRecord item;

    LinkClickListener(ReportAdapter adapter, CompanyRecord item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // Any failure, such as no app that can handle the URI (ActivityNotFoundException), shows a
        // long toast instead of crashing.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("http://" + item.website));
            // The new-task flag lets the start succeed even when G.context is not an activity
            // context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            G.context.startActivity(intent);
        }
        catch (Exception e) {
            Toast.makeText(G.context, G.context.getResources().getString(R.string.Persian_CantShowPage), Toast.LENGTH_LONG).show();
        }

    }
}

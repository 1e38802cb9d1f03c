/*
 * Lists CompanyRecord entries in item_report rows through ReportHolder, with RecyclerView's
 * callbacks forwarding to createHolder and bindItem. Each bind sets the name and hides the
 * activity text or website icon when empty. It shows the more icon only when more is 1, and
 * attaches a ShareClickListener, a LinkClickListener and a CompanyDetailsClickListener to the
 * share, website and more icons.
 */
package app.inspector.list;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ir.lanmevik.app.welding_inspector.R;

import model.CompanyRecord;

import java.util.ArrayList;

public class ReportAdapter extends RecyclerView.Adapter {
    private ArrayList items;
    private Context context;
    private LayoutInflater inflater;
    private ViewGroup parent ;

    public ReportAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public ReportHolder createHolder(ViewGroup parent, int viewType) {
        this.parent = parent;
        View view = inflater.inflate(R.layout.item_report, parent, false);
        return new ReportHolder(this, view);
    }

    public void bindItem(final ReportHolder holder, final int position) {
        final CompanyRecord item = (CompanyRecord) items.get(position);

        holder.titleView.setText("" + item.name);

        // A null or empty activity hides the line. Any non-empty text, even one character, shows
        // it.
        if (item.activity == null || item.activity.length() <= 0) {
            holder.activityView.setVisibility(View.GONE);
        }
        else {
            holder.activityView.setVisibility(View.VISIBLE);
            holder.activityView.setText("" + item.activity);
        }
        
        holder.shareView.setOnClickListener(new ShareClickListener(this, item));

        if (item.website == null || item.website.length() <= 0) {
            holder.websiteView.setVisibility(View.GONE);
        }
        else 
            holder.websiteView.setVisibility(View.VISIBLE);
        
        // The link listener is attached even when the icon is hidden. A GONE view receives no
        // taps, so an empty website never reaches LinkClickListener.
        holder.websiteView.setOnClickListener(new LinkClickListener(this, item));

        // Only more == 1 shows the details icon. Its listener below is set regardless but can only
        // fire while the icon is visible.
        if (item.more == 1) {
            holder.moreView.setVisibility(View.VISIBLE);
        } else {
            holder.moreView.setVisibility(View.GONE);
        }
        
        holder.moreView.setOnClickListener(new CompanyDetailsClickListener(this, item));

        
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ReportHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

}

/*
 * Shows DataBaseItem entries in item_dl_list rows through DlHolder. RecyclerView's create and bind
 * callbacks forward to createHolder and bindItem. Each bind sets the date and title, aligns and
 * shows or hides the description, shows or hides the done icon, and puts a DetailClickListener on
 * the whole row. refresh redraws the rows after the list given to the constructor changes.
 */
package app.inspector.list;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ir.lanmevik.app.welding_inspector.R;

import models.DataBaseItem;

import java.util.ArrayList;

public class DlListAdapter extends RecyclerView.Adapter {
    private ArrayList items;
    private Context context;
    private LayoutInflater inflater;
    private ViewGroup parent ;

    public DlListAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public DlHolder createHolder(ViewGroup parent, int viewType) {
        this.parent = parent;
        View view = inflater.inflate(R.layout.item_dl_list, parent, false);
        return new DlHolder(this, view);
    }

    public void bindItem(final DlHolder holder, final int position) {
        final DataBaseItem item = (DataBaseItem) items.get(position);

        // String.valueOf turns the date field into text whatever its type.
        holder.dateView.setText(String.valueOf(item.date));
        holder.titleView.setText(item.title);

        // Types "04" and "0301" get right-aligned descriptions and all others left. item.type must
        // not be null, since equals is called on it.
        if(item.type.equals("04") || item.type.equals("0301")){
        	holder.descriptionView.setGravity(Gravity.RIGHT);
        }else{
        	holder.descriptionView.setGravity(Gravity.LEFT);
        }
        
        // A description of one character or less is hidden. For example "-" hides while "ab"
        // shows.
        if(item.description != null && item.description.length() > 1) {
            holder.descriptionView.setVisibility(View.VISIBLE);
            holder.descriptionView.setText(item.description);
        }
        else
            holder.descriptionView.setVisibility(View.GONE);
        
        // Only done == 1 shows the icon. 0 or any other value hides it.
        if(item.done == 1)
            holder.iconView.setVisibility(View.VISIBLE);
        else
            holder.iconView.setVisibility(View.GONE);

        holder.itemRow.setOnClickListener(new DetailClickListener(this , item));

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((DlHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public void refresh() { notifyDataSetChanged(); }

}

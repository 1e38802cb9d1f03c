/*
 * Looks up the date, title, description, icon and row-container views of one item_dl_list row
 * once, when the holder is created. DlListAdapter's bindItem then only sets text, gravity,
 * visibility and the row's click listener. The typefaces are read from G here, so fonts assigned
 * in G later do not reach holders that already exist.
 */
package app.inspector.list;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ir.lanmevik.app.welding_inspector.G;
import ir.lanmevik.app.welding_inspector.R;

public class DlHolder extends RecyclerView.ViewHolder {
	public TextView dateView;
	public TextView titleView;
	public TextView descriptionView;
	public ImageView iconView;
	public ViewGroup itemRow;

	final DlListAdapter adapter;

	public DlHolder(DlListAdapter adapter, View view) {
		super(view);
		this.adapter = adapter;

		dateView = (TextView) view.findViewById(R.id.ddl_item_date);
		titleView = (TextView) view.findViewById(R.id.ddl_item_title);
		descriptionView = (TextView) view.findViewById(R.id.ddl_item_description);
		iconView = (ImageView) view.findViewById(R.id.ddl_item_icon_view);
		itemRow = (ViewGroup) view.findViewById(R.id.ddl_items);

		dateView.setTypeface(G.titleTypeface);
		titleView.setTypeface(G.titleTypeface);
		descriptionView.setTypeface(G.textTypeface);
	}
}

package app.inspector.list;

import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import ir.lanmevik.app.welding_inspector.G;
import ir.lanmevik.app.welding_inspector.R;

/**
 * Row views for ReportAdapter, looked up once per inflated layout and reused across binds.
 */
public class ReportHolder extends RecyclerView.ViewHolder {
	public TextView titleView;
	public TextView activityView;
	public TextView moreView;
	public TextView websiteView;
	public TextView shareView;
	public TextView detailView;

	final ReportAdapter adapter;

	public ReportHolder(ReportAdapter adapter, View view) {
		super(view);
		this.adapter = adapter;

		titleView = (TextView) view.findViewById(R.id.item_title);
		activityView = (TextView) view.findViewById(R.id.item_description);
		moreView = (TextView) view.findViewById(R.id.icard_item_date);
		websiteView = (TextView) view.findViewById(R.id.icard_item_name);
		shareView = (TextView) view.findViewById(R.id.icard_item_code);
		detailView = (TextView) view.findViewById(R.id.ddl_item_details);

		titleView.setTypeface(G.titleTypeface);
		activityView.setTypeface(G.textTypeface);
		detailView.setTypeface(G.textTypeface);
		// These three render icon glyphs. The adapter uses shareView for share, websiteView for the
		// link and moreView for the details, so they take the icon font and a larger fixed size.
		moreView.setTypeface(G.iconTypeface);
		websiteView.setTypeface(G.iconTypeface);
		shareView.setTypeface(G.iconTypeface);
		
		moreView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
		websiteView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
		shareView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		

	}
}

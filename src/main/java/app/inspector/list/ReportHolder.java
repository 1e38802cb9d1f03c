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
	public TextView subtitleView;
	public TextView dateView;
	public TextView timeView;
	public TextView codeView;
	public TextView detailView;

	final ReportAdapter adapter;

	public ReportHolder(ReportAdapter adapter, View view) {
		super(view);
		this.adapter = adapter;

		titleView = (TextView) view.findViewById(R.id.item_title);
		subtitleView = (TextView) view.findViewById(R.id.item_description);
		dateView = (TextView) view.findViewById(R.id.icard_item_date);
		timeView = (TextView) view.findViewById(R.id.icard_item_name);
		codeView = (TextView) view.findViewById(R.id.icard_item_code);
		detailView = (TextView) view.findViewById(R.id.ddl_item_details);

		titleView.setTypeface(G.titleTypeface);
		subtitleView.setTypeface(G.textTypeface);
		detailView.setTypeface(G.textTypeface);
		// These three render icon glyphs. The adapter uses codeView for share, timeView for the
		// link and dateView for send, so they take the icon font and a larger fixed size.
		dateView.setTypeface(G.iconTypeface);
		timeView.setTypeface(G.iconTypeface);
		codeView.setTypeface(G.iconTypeface);
		
		dateView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
		timeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
		codeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		

	}
}

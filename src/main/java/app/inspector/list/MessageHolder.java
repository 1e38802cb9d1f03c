/*
 * Caches the views of one item_message row for MessageAdapter. Each view is looked up once, when
 * RecyclerView creates the holder, so rebinds only set text, visibility, tags and listeners.
 * Detail fields take G.textTypeface, while the icon, delete and seen views take G.iconTypeface and
 * show glyphs.
 */
package app.inspector.list;

import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ir.lanmevik.app.welding_inspector.G;
import ir.lanmevik.app.welding_inspector.R;

public class MessageHolder extends RecyclerView.ViewHolder {
	public TextView titleView;
	public TextView subjectView;
	public TextView dateView;
	public TextView emailView;
	public TextView appVersionView;
	public TextView androidVersionView;
	public TextView iconView;
	public TextView mobileInfoView;
	public TextView seenView;
	public TextView deleteView;

	public ViewGroup headerRow;
	public ViewGroup infoRow;
	public ViewGroup footerRow;

	final MessageAdapter adapter;

	public MessageHolder(MessageAdapter adapter, View view) {
		super(view);
		this.adapter = adapter;

		// The casts assume each id names a TextView or ViewGroup in item_message. A mismatch
		// throws ClassCastException when the holder is created.
		iconView = (TextView) view.findViewById(R.id.message_icon);
		titleView = (TextView) view.findViewById(R.id.item_title);
		subjectView = (TextView) view.findViewById(R.id.item_subject);
		emailView = (TextView) view.findViewById(R.id.item_email);
		appVersionView = (TextView) view.findViewById(R.id.item_app_version);
		androidVersionView = (TextView) view
				.findViewById(R.id.item_Android_version);
		mobileInfoView = (TextView) view.findViewById(R.id.item_mobile_info);
		dateView = (TextView) view.findViewById(R.id.item_date);
		
		seenView = (TextView) view.findViewById(R.id.item_seen);
		deleteView = (TextView) view.findViewById(R.id.message_delete_icon);

		footerRow = (ViewGroup) view.findViewById(R.id.item_footer_root);
		infoRow = (ViewGroup) view.findViewById(R.id.item_info_root);
		headerRow = (ViewGroup) view.findViewById(R.id.item_header_root);

		titleView.setTypeface(G.textTypeface);
		subjectView.setTypeface(G.textTypeface);
		emailView.setTypeface(G.textTypeface);
		appVersionView.setTypeface(G.textTypeface);
		androidVersionView.setTypeface(G.textTypeface);;
		mobileInfoView.setTypeface(G.textTypeface);
		dateView.setTypeface(G.textTypeface);
		// These three show glyphs from the icon font rather than words. Delete and seen are the
		// tap targets that MessageAdapter.bindItem tags and wires.
		iconView.setTypeface(G.iconTypeface);
		deleteView.setTypeface(G.iconTypeface);
		seenView.setTypeface(G.iconTypeface);
		
		// The fixed 18sp size overrides whatever text size the layout gives the two tap icons.
		seenView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		deleteView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);

	}
}

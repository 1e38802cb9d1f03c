package app.inspector.list;

import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import ir.lanmevik.app.welding_inspector.G;
import ir.lanmevik.app.welding_inspector.R;

/**
 * Row views for CardAdapter. nameView and shareIconView use ids that other row layouts also use.
 * The lookups are scoped to this row's view, so they don't clash.
 */
public class CardHolder extends RecyclerView.ViewHolder {
	public TextView nameView;
	public TextView ownerView;
	public TextView scoreView;
	public TextView shareIconView;
	public TextView priceView;
	public ImageView photoView;
	public ImageView statusIconView;

	public Button shareButton;

	final CardAdapter adapter;

	public CardHolder(CardAdapter adapter, View view) {
		super(view);
		this.adapter = adapter;
		
		

		nameView = (TextView) view.findViewById(R.id.ddl_item_title);
		ownerView = (TextView) view.findViewById(R.id.card_item_owner);
		priceView = (TextView) view.findViewById(R.id.card_item_date);
		scoreView = (TextView) view.findViewById(R.id.card_item_score);
		photoView = (ImageView) view.findViewById(R.id.card_item_photo);
		statusIconView = (ImageView) view.findViewById(R.id.card_item_status_icon);
		shareIconView = (TextView) view.findViewById(R.id.icard_item_code);
		shareButton = (Button) view.findViewById(R.id.card_share_button);

		nameView.setTypeface(G.titleTypeface);
		ownerView.setTypeface(G.textTypeface);
		// priceView shows the price, so it takes the price font.
		priceView.setTypeface(G.priceTypeface);
		scoreView.setTypeface(G.titleTypeface);
		// shareIconView shows an icon glyph at a fixed 18sp and triggers the share.
		shareIconView.setTypeface(G.iconTypeface);
		shareIconView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		
		
		
	}
}

/*
 * Binds a list of CardItem objects to RecyclerView rows inflated from item_card, one CardHolder
 * per row. RecyclerView's onCreateViewHolder and onBindViewHolder forward to createHolder and
 * bindItem. bindItem fills the texts, shows or hides the score, loads the photo from G.imageDir
 * and attaches two share listeners, created fresh on each bind. The constructor keeps the caller's
 * list reference, so later changes to that list reach the screen only after refresh.
 */
package app.inspector.list;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ir.lanmevik.app.welding_inspector.G;
import ir.lanmevik.app.welding_inspector.R;

import java.io.File;
import java.util.ArrayList;

import model.CardItem;

public class CardAdapter extends RecyclerView.Adapter {
    private ArrayList items;
    private Context context;
    private LayoutInflater inflater;
    private ViewGroup parent ;

    public CardAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public CardHolder createHolder(ViewGroup parent, int viewType) {
        this.parent = parent;
        View view = inflater.inflate(R.layout.item_card, parent, false);
        return new CardHolder(this, view);
    }

    public void bindItem(final CardHolder holder, final int position) {
        // The cast assumes every element of the raw list is a CardItem. Any other type throws
        // ClassCastException here.
        final CardItem item = (CardItem) items.get(position);

        // Concatenating with an empty string prints a null name or owner as the text null.
        holder.nameView .setText("" + item.name);
        holder.ownerView.setText("" + item.owner);
        // The price is followed by two spaces and a fixed suffix.
        holder.priceView. setText(item.price + "  تومان");

        // A score of 0 hides both the percentage and the status icon. Any other value, for example
        // 85, shows "85%" with the icon. Both branches set visibility because a recycled row may
        // carry the other state.
        if(item.score == 0){
            holder.scoreView.setVisibility(View.GONE);
            holder.statusIconView.setVisibility(View.GONE);
        } else {
            holder.scoreView.setVisibility(View.VISIBLE);
            holder.statusIconView.setVisibility(View.VISIBLE);
            holder.scoreView.setText(item.score + "%");
        }

        // G.imageDir must end with a separator, because the file name is appended directly. A
        // missing file falls back to a bundled drawable, so a recycled row never keeps an old
        // photo.
        if (  new File(G.imageDir+item.fileName).exists() ) {
            Bitmap pic = BitmapFactory.decodeFile(G.imageDir+item.fileName);
            holder.photoView.setImageBitmap(pic);
        }
        else
            holder.photoView.setImageResource(R.drawable.card_placeholder);

        // The share button and the share icon get different listeners. The share text itself is
        // posted from the icon's listener.
        holder.shareButton.setOnClickListener(new CardButtonClickListener(this, item));

        holder.shareIconView.setOnClickListener(new CardShareClickListener(this , item));

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((CardHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * Rebinds every row after the backing list changes in ways not reported item by item.
     */
    public void refresh() { notifyDataSetChanged(); }

}

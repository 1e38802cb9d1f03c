/*
 * Lists ContactMessage entries in item_message rows through MessageHolder. RecyclerView's
 * callbacks forward to createHolder and bindItem. Each bind fills the user name and note, shows
 * each optional detail line only when its text passes a length test, and tags the delete and seen
 * icons with the row position. DeleteClickListener and SeenClickListener read that tag, remove the
 * entry from G.messages and notify this adapter.
 */
package app.inspector.list;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ir.lanmevik.app.welding_inspector.R;

import model.ContactMessage;

import java.util.ArrayList;

public class MessageAdapter extends RecyclerView.Adapter {
    private ArrayList items;
    private Context context;
    private LayoutInflater inflater;
    private ViewGroup parent ;

    public MessageAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public MessageHolder createHolder(ViewGroup parent, int viewType) {
        this.parent = parent;
        View view = inflater.inflate(R.layout.item_message, parent, false);
        return new MessageHolder(this, view);
    }

    public void bindItem(final MessageHolder holder, final int position) {
        // The cast requires every element to be a ContactMessage.
        final ContactMessage item = (ContactMessage) items.get(position);

        holder.titleView.setText(item.userName);
        holder.subjectView.setText(item.note);

        // Email, app version, mobile info and date lines appear only when longer than four
        // characters. So "null" (4 characters) is hidden and "1.0.0" (5 characters) shows. Each
        // branch sets visibility because rows are recycled.
        if (item.email == null || item.email.length() <= 4)
            holder.emailView.setVisibility(View.GONE);
        else {
            holder.emailView.setVisibility(View.VISIBLE);
            holder.emailView.setText("Email : " + item.email);
        }

        if (item.appVersion == null || item.appVersion.length() <= 4)
            holder.appVersionView.setVisibility(View.GONE);
        else {
            holder.appVersionView.setVisibility(View.VISIBLE);
            holder.appVersionView.setText("App Version : " + item.appVersion);
        }

        // Android version uses a looser test: any non-empty value shows, so "9" appears where a
        // one-character email would not.
        if (item.androidVersion == null ||item.androidVersion.length() <= 0)
            holder.androidVersionView.setVisibility(View.GONE);
        else {
            holder.androidVersionView.setVisibility(View.VISIBLE);
            holder.androidVersionView.setText("Android Version : " + item.androidVersion);
        }

        if (item.mobileInfo == null ||item.mobileInfo.length() <= 4)
            holder.mobileInfoView.setVisibility(View.GONE);
        else {
            holder.mobileInfoView.setVisibility(View.VISIBLE);
            holder.mobileInfoView.setText("Mobile Info : " + item.mobileInfo);
        }

        if (item.date == null ||item.date.length() <= 4)
            holder.dateView.setVisibility(View.GONE);
        else {
            holder.dateView.setVisibility(View.VISIBLE);
            holder.dateView.setText("Date : " + item.date);
        }

        // The tag holds the position at bind time. The click listeners cast it back to int, and
        // the range change they issue rebinds later rows so their tags follow the shift.
        holder.deleteView.setTag(position);
        holder.deleteView.setOnClickListener(new DeleteClickListener(this, item));
        
        holder.seenView.setTag(position);
        holder.seenView.setOnClickListener(new SeenClickListener(this, item));



    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((MessageHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

}

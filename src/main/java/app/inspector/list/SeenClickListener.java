/*
 * Handles a tap on a message's seen icon. It sends a seenMessage event with the message id to
 * ActivityAdmin.listener, then removes the entry at the row's tagged position from G.messages. So
 * a seen message leaves the list just as a deleted one does.
 */
package app.inspector.list;

import admin.ActivityAdmin;

import android.view.View;

import model.ContactMessage;

import ir.lanmevik.app.welding_inspector.G;

class SeenClickListener implements View.OnClickListener {
    final MessageAdapter adapter;
    final ContactMessage item;

    SeenClickListener(MessageAdapter adapter, ContactMessage item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {

        ActivityAdmin.listener.onAdminEvent("seenMessage" , item.id);

        int position = (int) v.getTag();

        G.messages.remove(position);




        adapter.notifyItemRemoved(position);
        adapter.notifyItemRangeChanged(position , adapter.getItemCount());


    }
}

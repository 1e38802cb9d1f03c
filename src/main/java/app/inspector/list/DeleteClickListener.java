/*
 * Handles a tap on a message's delete icon. It sends a deleteMessage event with the message id to
 * ActivityAdmin.listener, then removes the entry at the row's tagged position from G.messages.
 */
package app.inspector.list;

import admin.ActivityAdmin;

import android.view.View;

import model.ContactMessage;

import ir.lanmevik.app.welding_inspector.G;

class DeleteClickListener implements View.OnClickListener {
    final MessageAdapter adapter;
    final ContactMessage item;

    DeleteClickListener(MessageAdapter adapter, ContactMessage item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {

        ActivityAdmin.listener.onAdminEvent("deleteMessage" , item.id);

        int position = (int) v.getTag();

        G.messages.remove(position);

        adapter.notifyItemRemoved(position);
        // Rebinding from the removed position onward makes bindItem reset the position tags of the
        // rows that moved up.
        adapter.notifyItemRangeChanged(position , adapter.getItemCount());


    }
}

/*
 * Lets an admin review contact messages and edit the server's app data row. onCreate builds the
 * list over the shared G.messages list, fills the five edit fields from G.updateInfo and installs
 * the static listener before loadMessages asks the server for messages. Rows report seen or delete
 * through that listener, which forwards an action name and message id to DataManager; every reply
 * just redraws the list. The save button parses the fields into a fresh UpdateInfo, sends it and
 * reports the outcome with a toast.
 */
package admin;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import app.inspector.list.MessageAdapter;

import callbacks.BooleanCallback;

import ir.lanmevik.app.welding_inspector.ActivityEnhanced;
import ir.lanmevik.app.welding_inspector.G;
import ir.lanmevik.app.welding_inspector.R;

import models.UpdateInfo;

import modules.DataManager;
import modules.FontApplier;

/**
 * Admin screen: lists the contact-us messages (each row can be marked seen or deleted) and edits
 * the app data row (versions and big news) on the server.
 */
public class ActivityAdmin extends ActivityEnhanced {

    /**
     * Events are matched by exact string; the listener set in onCreate acts only on "seenMessage"
     * and "deleteMessage" and ignores anything else.
     */
    public interface AdminListener {
        void onAdminEvent(String event, int id);
    }

    // Called by the message rows; set while this screen exists.
    public static AdminListener listener;

    /**
     * Wraps G.messages itself rather than a copy, so any change to that list shows after
     * notifyDataSetChanged.
     */
    private MessageAdapter adapter;
    private EditText versionCodeInput, versionNameInput, updateVersionCodeInput, bigNewsInput, bigNewsNoteInput;

    /*====================================================================*/

    // Both message callbacks arrive on G.handler, so the list can be redrawn directly.
    private final BooleanCallback refreshCallback = new BooleanCallback() {
        @Override
        public void onResult(boolean success) {
            // The success flag is not checked: the list is redrawn either way and shows whatever
            // G.messages holds at that moment.
            adapter.notifyDataSetChanged();
        }
    };

    private void loadMessages() {
        // Clearing first empties the screen while the new read is pending; the notify is needed
        // because the adapter's list changed under it.
        G.messages.clear();
        adapter.notifyDataSetChanged();
        // The read request passes id 0 and shares refreshCallback with the per-message actions.
        DataManager.sendContactAction("read", 0, refreshCallback);
    }

    /*====================================================================*/

    private void showAppData() {
        // Before the app data arrives, G.updateInfo is a new UpdateInfo, so the number fields show
        // 0 and the text fields show empty.
        versionCodeInput.setText("" + G.updateInfo.versionCode);
        // Null strings become empty fields; versionName and bigNewsNote are the only string fields
        // shown.
        versionNameInput.setText(G.updateInfo.versionName == null ? "" : G.updateInfo.versionName);
        updateVersionCodeInput.setText("" + G.updateInfo.updateVersionCode);
        bigNewsInput.setText("" + G.updateInfo.bigNews);
        bigNewsNoteInput.setText(G.updateInfo.bigNewsNote == null ? "" : G.updateInfo.bigNewsNote);
    }

    private void sendAppData() {
        // A fresh object is filled, so G.updateInfo keeps its values when a field fails to parse.
        UpdateInfo info = new UpdateInfo();
        try {
            // The loaded row's id is copied so the request refers to the same row that was shown.
            info.id = G.updateInfo.id;
            // Trimming lets " 12 " parse as 12; an empty field or "1.5" throws
            // NumberFormatException.
            info.versionCode = Integer.parseInt(versionCodeInput.getText().toString().trim());
            info.versionName = versionNameInput.getText().toString().trim();
            info.updateVersionCode = Integer.parseInt(updateVersionCodeInput.getText().toString().trim());
            info.bigNews = Integer.parseInt(bigNewsInput.getText().toString().trim());
            // The note is not trimmed, so leading spaces and line breaks are sent as typed.
            info.bigNewsNote = bigNewsNoteInput.getText().toString();
        } catch (NumberFormatException e) {
            // One bad number stops the whole save: the toast shows and nothing is sent.
            Toast.makeText(G.context, "کد نسخه و شماره خبر باید عدد باشند", Toast.LENGTH_LONG).show();
            return;
        }
        // The callback only reports the result with a toast, choosing the saved text or the shared
        // error string.
        DataManager.checkForUpdate("Update", info, new BooleanCallback() {
            @Override
            public void onResult(boolean success) {
                Toast.makeText(G.context, success ? "اطلاعات برنامه ذخیره شد"
                        : G.context.getResources().getString(R.string.error_occurred), Toast.LENGTH_LONG).show();
            }
        });
    }

    /*====================================================================*/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin);
        // Runs after setContentView so the whole inflated view tree exists when the fonts are
        // applied.
        FontApplier.applyFonts((ViewGroup) getWindow().getDecorView());
        setupToolbar((Toolbar) findViewById(R.id.toolbar));

        RecyclerView recyclerView = findViewById(R.id.rvContactus);
        // Created before loadMessages and before any callback can fire, because refreshCallback
        // dereferences adapter.
        adapter = new MessageAdapter(G.context, G.messages);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        versionCodeInput = findViewById(R.id.edtVersionCode);
        versionNameInput = findViewById(R.id.edtVersionName);
        updateVersionCodeInput = findViewById(R.id.edtUpdateVC);
        bigNewsInput = findViewById(R.id.edtBigNews);
        bigNewsNoteInput = findViewById(R.id.edtBigNewsNote);
        // Must follow the five lookups above, since it writes into all of those fields.
        showAppData();

        findViewById(R.id.btnSetAppData).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendAppData();
            }
        });

        // The rows remove and redraw themselves; here the server is told.
        listener = new AdminListener() {
            @Override
            public void onAdminEvent(String event, int id) {
                // A null event would throw here, because equals is called on the event string.
                if (event.equals("seenMessage")) {
                    DataManager.sendContactAction("Update", id, refreshCallback);
                } else if (event.equals("deleteMessage")) {
                    DataManager.sendContactAction("delete", id, refreshCallback);
                }
            }
        };

        // Last step, so the adapter and the listener already exist when replies come back.
        loadMessages();
    }
}

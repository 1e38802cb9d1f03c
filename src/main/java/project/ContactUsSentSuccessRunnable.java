package project;

import android.graphics.Color;
import android.view.View;

class ContactUsSentSuccessRunnable implements Runnable
{

    final ContactUsSendResponseListener sendResponse;


    ContactUsSentSuccessRunnable(ContactUsSendResponseListener sendResponse)
        {
            this.sendResponse = sendResponse;
        }


    @Override
    public void run()
        {
            // statusView is the status line, here in green. Inputs are cleared only on
            // success, so a failed send keeps the text.
            sendResponse.contactUsActivity.statusView.setText("پیام شما با موفقیت ارسال شد.");

            sendResponse.contactUsActivity.statusView.setTextColor(Color.parseColor("#19BC01"));

            sendResponse.contactUsActivity.statusView.setVisibility(View.VISIBLE);

            // Clear Input Fields
            sendResponse.contactUsActivity.nameInput.setText("");

            sendResponse.contactUsActivity.emailInput.setText("");

            sendResponse.contactUsActivity.noteInput.setText("");

        }

}

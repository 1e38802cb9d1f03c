package project;

import android.graphics.Color;
import android.view.View;

class ContactUsSentFailureRunnable implements Runnable
{

    final ContactUsSendResponseListener sendResponse;


    ContactUsSentFailureRunnable(ContactUsSendResponseListener sendResponse)
        {
            this.sendResponse = sendResponse;
        }


    @Override
    public void run()
        {
            // Shown in red in statusView. The inputs are left as typed so the user can send again.
            sendResponse.contactUsActivity.statusView.setText("پیام ارسال نشد. دوباره تلاش نمایید.");

            sendResponse.contactUsActivity.statusView.setTextColor(Color.parseColor("#FF0000"));

            sendResponse.contactUsActivity.statusView.setVisibility(View.VISIBLE);
        }

}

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
            // Shown in red in titleView. The inputs are left as typed so the user can send again.
            sendResponse.contactUsActivity.titleView.setText("پیام ارسال نشد. دوباره تلاش نمایید.");

            sendResponse.contactUsActivity.titleView.setTextColor(Color.parseColor("#FF0000"));

            sendResponse.contactUsActivity.titleView.setVisibility(View.VISIBLE);
        }

}

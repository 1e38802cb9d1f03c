package project;

import android.view.View;

class ContactUsSubmitClickListener implements View.OnClickListener
{

    final ActivityContactUs contactUsActivity;


    ContactUsSubmitClickListener(ActivityContactUs contactUsActivity)
        {
            this.contactUsActivity = contactUsActivity;
        }

    /**
     * Errors are hidden first so marks from an earlier attempt do not stay. validateForm must run
     * before hasError is read.
     */
    @Override
    public void onClick(View v)
        {
            // First Clear Existing Errors
            contactUsActivity.hideErrorViews();

            // Check if Form is Valid
            contactUsActivity.validateForm();

            // Check If Form is Valid and Send Data
            if (!contactUsActivity.hasError)
                {
                    // Prepare and Send Message
                    contactUsActivity.sendMessage();
                }

        }

}

/*
 * Routes the outcome of a contact-us send to the UI thread. onError posts the failure runnable,
 * and onResult posts the success runnable whatever boolean it receives. onData is ignored.
 */
package project;

import ir.lanmevik.app.welding_inspector.G;

import modules.ResponseListener;

class ContactUsSendResponseListener implements ResponseListener
{

    final ActivityContactUs contactUsActivity;


    ContactUsSendResponseListener(ActivityContactUs contactUsActivity)
        {
            this.contactUsActivity = contactUsActivity;
        }

    @Override
    public void onError(int responseCode)
        {
            // Let you Know About Result
            G.handler.post(new ContactUsSentFailureRunnable(this));
        }


    @Override
    public void onResult(boolean result)
        {
            // Let you Know About Result
            G.handler.post(new ContactUsSentSuccessRunnable(this));
        }


    @Override
    public void onData(String data)
        {
        }

}

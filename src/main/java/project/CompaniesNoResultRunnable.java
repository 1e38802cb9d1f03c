/*
 * Posted by CompaniesLoadResponseListener when the server reports no matching data: hides the
 * loading placeholder and shows a fixed no-match message as a long toast.
 */
package project;

import android.view.View;
import android.widget.Toast;

import ir.lanmevik.app.welding_inspector.G;

class CompaniesNoResultRunnable implements Runnable
    {
        /**
         * Kept only to reach the activity through loader.companiesActivity.
         */
        final CompaniesLoadResponseListener loader;


        CompaniesNoResultRunnable(CompaniesLoadResponseListener loader)
            {
                this.loader = loader;
            }


        @Override
        public void run()
            {
                // Stop Pretender
                loader.companiesActivity.emptyLayout.setVisibility(View.GONE);

                // Show Result
                Toast.makeText(G.context, "شرکتی با این مشخصات یافت نشد!", Toast.LENGTH_LONG).show();
            }

    }

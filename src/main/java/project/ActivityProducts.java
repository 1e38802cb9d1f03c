/*
 * Runs the purchase screen. onCreate sets the layout, fonts, toolbar and title, sets G.productSku,
 * and publishes a ProductResultCallback for this instance through the static resultListener.
 * Either buy button opens a discount-code dialog whose result goes to DiscountCodeResultCallback.
 * openPurchaseOrLogin starts the payment module only for a logged-in user, and updateDiscount
 * sends G.discountCode to the service.
 */
package project;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import callbacks.ResultCallback;

import ir.lanmevik.app.welding_inspector.ActivityEnhanced;
import ir.lanmevik.app.welding_inspector.G;
import ir.lanmevik.app.welding_inspector.R;

import java.util.ArrayList;

import modules.Commands;
import modules.DiscountCodeDialog;
import modules.FontApplier;
import modules.ModulePaymentCafeBazar;
import modules.WebRequest;

import org.apache.http.message.BasicNameValuePair;

public class ActivityProducts extends ActivityEnhanced {

    /**
     * Reassigned in every onCreate, so it holds the callback of the most recently created
     * instance.
     */
    public static ResultCallback resultListener;
    int itemCount = 1;
    private int limit = 2;

    private void setUserPremiumTag() {
        // Set on every onCreate, so the SKU is in place before either buy button can start a
        // payment.
        G.productSku = "PremiumUserWI";
    }

    private void startPayment() {
        new DiscountCodeDialog().setListener(new DiscountCodeResultCallback(this)).show(this);
    }
    //END OF FUNCTION BUTTON PAY

    final void openPurchaseOrLogin() {
        // A user id of 1 or below counts as not logged in and gets a long toast instead of the
        // payment screen.
        if (Commands.getUserId() > 1) {
            Intent go = new Intent(G.currentActivity, ModulePaymentCafeBazar.class);
            G.currentActivity.startActivity(go);
        } else {
            Toast.makeText(G.currentActivity, G.context.getResources().getString(R.string.string_please_login), Toast.LENGTH_LONG).show();
        }
    }//END OF METHOD openPurchaseOrLogin

    final void updateDiscount() {
        String url = "http://www.service-host.example/serviceWI.php?action=updateDiscount";
        //SET PARAMETERS FOR SENDING TO SERVER
        ArrayList params = new ArrayList<>();
        // Concatenating with "" turns a null G.discountCode into the text "null" rather than
        // failing.
        params.add(new BasicNameValuePair("code", G.discountCode + ""));
        //Max time to execute
        WebRequest req = new WebRequest().setUrl(url).setParams(params).setConnectTimeout(2000).setReadTimeout(2000);
        //EXECUTE REQUEST
        req.execute();
    }//END OF METHOD updateDiscount

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_products);
        //APPLY FONT TO ALL GUI ELEMENTS
        FontApplier.applyFonts((ViewGroup) getWindow().getDecorView());
        setupToolbar((Toolbar) findViewById(R.id.toolbar));
        TextView textTitle = (TextView) findViewById(R.id.text_title);
        textTitle.setText(G.context.getResources().getString(R.string.string_purchase_payment));

        initSettings();
        setUserPremiumTag();
        resultListener = new ProductResultCallback(this);
    }

    private void initSettings() {
        //nothing here!
    }


    /**
     * Both the buy button and the donate button take the same discount-code path.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_buy: {
                startPayment();
                break;
            }

            case R.id.donateBtn:
                startPayment();
                break;
        }
    }
}//END OF CLASS

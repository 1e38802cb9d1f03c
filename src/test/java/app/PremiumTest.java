/*
 * Tests for the discount dialog on the products screen, the payment screen and the premium check
 * at launch, run against StubService and an IabHelper whose purchases are seeded with
 * recordPurchase. submit types a code, confirms it and waits until the dialog's status leaves the
 * waiting text. An accepted code sets G.productSku and G.discountCode, and the payment screen then
 * buys that sku. Recorded purchases live in a static set for the whole process, so the @After
 * method empties it after each test.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.EditText;
import android.widget.TextView;

import billing.IabHelper;

import ir.lanmevik.app.welding_inspector.G;
import ir.lanmevik.app.welding_inspector.R;

import java.lang.reflect.Field;
import java.util.Set;

import modules.ModulePaymentCafeBazar;
import project.ActivityProducts;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Discount code, payment through the billing stand-in, premium check at start. */
@RunWith(RobolectricTestRunner.class)
public class PremiumTest {
    /**
     * Status text shown while the server answer is pending; submit polls until the status differs
     * from it.
     */
    private static final String WAITING = "در حال برقراری ارتباط با سرور . . .";

    @Before
    public void setUp() throws Exception {
        TestSupport.initApp();
        // discountCode is static, so a code applied by an earlier test would otherwise carry over.
        G.discountCode = null;
    }

    @After
    public void forgetPurchases() throws Exception { // the stand-in keeps them for the process
        // owned is a private static field, hence the reflection; get(null) reads the static value.
        Field owned = IabHelper.class.getDeclaredField("owned");
        owned.setAccessible(true);
        ((Set<?>) owned.get(null)).clear();
    }

    private static void signInWithBazaar() {
        // A "userId" in settings counts as signed in, and installing a package under the store's
        // package name makes the store appear present.
        SplashTest.settings().edit().putInt("userId", 2).commit();
        PackageInfo bazaar = new PackageInfo();
        bazaar.packageName = "com.farsitel.bazaar";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(bazaar);
    }

    private static Dialog openDiscountDialog(int button) {
        // Starts a fresh products screen each time; the buy and donate buttons both open a dialog
        // with the same fields.
        TestSupport.click(TestSupport.start(ActivityProducts.class), button);
        return ShadowDialog.getLatestDialog();
    }

    /** Types the code, taps confirm and returns the dialog's status text once the answer is in. */
    private static String submit(Dialog dialog, String code) throws Exception {
        ((EditText) dialog.findViewById(R.id.code_input)).setText(code);
        dialog.findViewById(R.id.discount_code_dialog_confirm).performClick();
        TextView status = dialog.findViewById(R.id.choice_dialog_subtitle);
        // The result of idleUntil is not checked; if no answer arrives the waiting text is
        // returned and the caller's assertion fails.
        TestSupport.idleUntil(() -> !status.getText().toString().equals(WAITING));
        return status.getText().toString();
    }

    /** Runs the payment screen that the products screen started until it finishes. */
    private static ModulePaymentCafeBazar pay() throws Exception {
        Intent intent = TestSupport.nextStarted();
        assertEquals(ModulePaymentCafeBazar.class.getName(), intent.getComponent().getClassName());
        ModulePaymentCafeBazar payment = Robolectric.buildActivity(ModulePaymentCafeBazar.class, intent).setup().get();
        // The payment screen finishes itself when the billing flow ends, whether or not the
        // purchase went through.
        TestSupport.idleUntil(payment::isFinishing);
        return payment;
    }

    @Test
    public void discountCodeStatuses() throws Exception {
        Dialog dialog = openDiscountDialog(R.id.button_buy);
        assertEquals("کد تخفیف مناسب وارد نمایید", submit(dialog, "AB"));
        assertEquals("کد تخفیف منقضی شده است.", submit(dialog, "OLD50"));
        assertEquals("کد تخفیف قبلا استفاده شده است !!!", submit(dialog, "USED70"));
        assertEquals("کد تخفیف معتبر نمی باشد.", submit(dialog, "NONE9"));
        // Rejected codes leave the sku at its base value.
        assertEquals("PremiumUserWI", G.productSku);

        ConnectivityManager cm = (ConnectivityManager) G.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network the dialog shows the network message; connectivity is restored
        // before retry so the retry can reach the service.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertEquals(G.context.getString(R.string.network_status_dialog_label), submit(dialog, "OFF30"));
        shadowOf(cm).setActiveNetworkInfo(online);
        // Retrying OFF30 succeeds: the dialog closes, the sku gains the 30 suffix and the code is
        // kept, and the flow stops at the sign-in toast because no userId is stored.
        dialog.findViewById(R.id.discount_code_dialog_retry).performClick();
        assertTrue(TestSupport.idleUntil(() -> !dialog.isShowing()));
        assertEquals("PremiumUserWI30", G.productSku);
        assertEquals("OFF30", G.discountCode);
        assertEquals(G.context.getString(R.string.string_please_login), TestSupport.latestToast()); // not signed in

        Dialog again = openDiscountDialog(R.id.donateBtn);
        again.findViewById(R.id.discount_code_dialog_cancel).performClick();
        assertFalse(again.isShowing());
        assertNull(TestSupport.nextStarted());
    }

    @Test
    public void discountCodeWithTheServiceDownShowsTheNetworkError() throws Exception {
        Dialog dialog = openDiscountDialog(R.id.button_buy);
        StubService.stop();
        try {
            // With the service stopped the dialog shows the network error instead of a code
            // status; finally restarts the service for later tests even if the assertion fails.
            assertEquals(G.context.getString(R.string.NetworkError), submit(dialog, "OFF50"));
        } finally {
            StubService.start();
        }
    }

    @Test
    public void paymentWithoutBazaarOrUnpaidLeavesPremiumOff() throws Exception {
        SplashTest.settings().edit().putInt("userId", 2).commit();
        // Signed in but with the store absent, an empty code still leads to payment, which
        // finishes with a toast naming the store.
        submit(openDiscountDialog(R.id.button_buy), "");
        assertTrue(pay().isFinishing());
        assertTrue(TestSupport.latestToast().contains("کافه بازار"));

        signInWithBazaar();
        Dialog dialog = openDiscountDialog(R.id.donateBtn);
        submit(dialog, "");
        // An empty code is accepted without a discount: the dialog closes and the sku stays at its
        // base value.
        assertFalse(dialog.isShowing());
        assertEquals("PremiumUserWI", G.productSku);
        // No purchase of that sku is recorded, so payment fails and premium stays off both in G
        // and in settings.
        pay();
        assertEquals("پرداخت انجام نشد لطفا مجددا سعی کنید", TestSupport.latestToast());
        assertFalse(G.isPremiumUser);
        assertFalse(SplashTest.settings().getBoolean("premiumUser", false));
    }

    @Test
    public void recordedPurchaseTurnsPremiumOnAndMarksTheCodeUsed() throws Exception {
        signInWithBazaar();
        // The 30-suffix sku is recorded as bought, so paying after OFF30 succeeds.
        IabHelper.recordPurchase("PremiumUserWI30");
        try {
            Dialog dialog = openDiscountDialog(R.id.button_buy);
            submit(dialog, "OFF30");
            assertFalse(dialog.isShowing());
            pay();
            assertEquals("با تشکر، خرید شما با موفقیت انجام شد", TestSupport.latestToast());
            assertTrue(G.isPremiumUser && G.isFullVersion && G.adFree);
            assertTrue(SplashTest.settings().getBoolean("premiumUser", false));
            // No answer to wait for, so a fixed sleep gives the service time to mark OFF30 used
            // before it is submitted again.
            Thread.sleep(1000); // updateDiscount is sent without an answer
            assertEquals("کد تخفیف قبلا استفاده شده است !!!", submit(openDiscountDialog(R.id.button_buy), "OFF30"));
        } finally {
            StubService.stop();
            StubService.start();
        }
    }

    @Test
    public void theStartsPremiumCheckStoresAnOwnedProduct() throws Exception {
        IabHelper.recordPurchase("PremiumUserWI70");
        // Launches the splash and waits until G.isPremiumUser is set; owning the 70-suffix sku is
        // enough to turn premium on.
        SplashTest.launch(() -> G.isPremiumUser);
        assertTrue(G.isPremiumUser && G.isFullVersion);
        assertTrue(SplashTest.settings().getBoolean("premiumUser", false));
    }
}

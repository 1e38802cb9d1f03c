/*
 * Builds the home screen. onCreate inflates the layout, applies fonts, binds views, sizes the tile
 * labels, sets up the side drawer and version label, fills the ad slider from G.sliderAds and may
 * offer a rating prompt. onResume then sets again whatever can change while the screen is away:
 * the main panel by premium status, the slider placeholder, the promo icon versus the premium tag,
 * and a pending notice. Tile and drawer clicks arrive in onClick and onClickSlidingMenu, and most
 * of them launch through openActivity, which closes the drawer first. Back presses close an open
 * drawer first and otherwise need a second press within two seconds to exit.
 */
package project;

import admin.ActivityAdmin;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;

import models.AdItem;

import ir.lanmevik.app.welding_inspector.ActivityEnhanced;
import ir.lanmevik.app.welding_inspector.G;
import ir.lanmevik.app.welding_inspector.Preferences;
import ir.lanmevik.app.welding_inspector.R;

import modules.ChoiceDialog;
import modules.Commands;
import modules.FontApplier;

public class ActivityMain extends ActivityEnhanced {

    /**
     * Field names do not always match their view ids: textShowroom is bound to R.id.text_news and
     * textNews to R.id.text_newsShowRoom.
     */
    private TextView textInstruction, textStandard, textMethods, textAdmin, textShowroom, textAbout,
            textCompanies, textDownloads, textContactInfo, textExam, textStore, textNews, textEvent,
            textEventsOfYear, textProducts;
    /**
     * layout_iconsMainPanel holds R.id.slide_products. applyTextSizes sets its width weight and
     * updateMainPanelVisibility sets its visibility.
     */
    private ViewGroup layout_iconsMainPanel, storePanel, layoutIconAds, layoutPremiumTag;
    /**
     * Placeholder that onResume shows only while the slider is GONE.
     */
    private ImageView imgSliderMaxHeight;
    private SliderLayout mSlider;

    /**
     * True for 2000 ms after a first back press. A second press inside that window exits.
     */
    boolean doublePressForExit = false;
    private boolean started = false;

    /**
     * Stays null until setupDrawerAndVersion runs, and onBackPressed, closeDrawer and every launch
     * path dereference it.
     */
    DrawerLayout drawer;
    private TextView text_version;

    @Override
    public void onBackPressed() {
        if (drawer.isDrawerOpen(GravityCompat.END)) {
            drawer.closeDrawer(GravityCompat.END);//CLOSE OPENED DRAWER
        } else {
            if (doublePressForExit) {//IF 2 EXIT THEN CLOSE
                // If finishAffinity throws, the trace is printed and super.onBackPressed still
                // runs.
                try {
                    finishAffinity();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                super.onBackPressed();
                return;
            }
            // Example: a press at 0 s sets the flag and shows the toast, a press at 1.5 s exits,
            // and a press at 2.5 s finds the flag cleared by the delayed runnable and starts over.
            doublePressForExit = true;
            Toast.makeText(this, "برای خروج یکبار دیگر بازگشت را بزنید.", Toast.LENGTH_SHORT).show();
            G.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    doublePressForExit = false;
                }
            }, 2000);//MAKE doublePress FALSE AFTER 2000ms (DELAY)
        }
    }

    /**
     * Uses G.currentActivity, not this, as both the intent context and the launcher. The drawer is
     * closed first so it is not left open on return.
     */
    private void openActivity(Class<?> cls) {
        closeDrawer();
        Intent intent = new Intent(G.currentActivity, cls);
        G.currentActivity.startActivity(intent);
    }

    private void showToast(String message) {
        Toast.makeText(G.context, message, Toast.LENGTH_LONG).show();
    }

    // Lets the listener classes of this screen open an activity
    static void openActivityFrom(ActivityMain main, Class<?> cls) {
        main.openActivity(cls);
    }

    /**
     * Must run before applyTextSizes, setupSlider and onResume, which all dereference these
     * fields.
     */
    private void bindViews() {
        textCompanies = findViewById(R.id.text_companies);
        textDownloads = findViewById(R.id.text_downloads);
        textExam = findViewById(R.id.text_quiz);
        textStore = findViewById(R.id.text_store);
        textAdmin = findViewById(R.id.text_admin);
        textShowroom = findViewById(R.id.text_news);
        textAbout = findViewById(R.id.text_about);
        textEventsOfYear = findViewById(R.id.text_events_of_year);
        textEvent = findViewById(R.id.text_events);
        textMethods = findViewById(R.id.text_methods);
        textStandard = findViewById(R.id.text_standard);
        textInstruction = findViewById(R.id.text_instruction);
        textProducts = findViewById(R.id.text_products);
        textNews = findViewById(R.id.text_newsShowRoom);
        textContactInfo = findViewById(R.id.text_contact_info);
        storePanel = findViewById(R.id.slide_store);
        layout_iconsMainPanel = findViewById(R.id.slide_products);
        layoutPremiumTag = findViewById(R.id.layout_ads_premium);
        layoutIconAds = findViewById(R.id.layout_icons_promo);
        mSlider = findViewById(R.id.slider);

        imgSliderMaxHeight = findViewById(R.id.img_max_height);
    }

    /**
     * Every label gets 24sp except the instruction label, which gets 26sp.
     */
    private void applyTextSizes() {
        textInstruction.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26f);
        textCompanies.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f);
        textDownloads.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f);
        textExam.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f);
        textStore.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f);
        textAdmin.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f);
        textShowroom.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f);
        textAbout.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f);
        textEventsOfYear.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f);
        textStandard.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f);
        textEvent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f);
        textMethods.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f);
        textProducts.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f);
        textNews.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f);
        textContactInfo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f);

        // The panel gets zero width so that the row's weights decide its share. Its weight drops
        // from 1.0 to 0.5 when the store panel is removed. The new params carry no margins and
        // assume the parent is a LinearLayout.
        LinearLayout.LayoutParams params;
        if (G.storeEnabled) {
            storePanel.setVisibility(View.VISIBLE);
            params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
        } else {
            storePanel.setVisibility(View.GONE);
            params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.5f);
        }
        layout_iconsMainPanel.setLayoutParams(params);
    }

    private void setupDrawerAndVersion() {
        // Also needs the END-gravity drawer that every open/close check in this class uses.
        drawer = (DrawerLayout) findViewById(R.id.drawer);

        //SET VERSION INFORMATION DRAWER
        text_version = findViewById(R.id.text_version);
        text_version.setText("نسخه : " + Commands.getAppVersion());
    }

    private void closeDrawer() {
        if (drawer.isDrawerOpen(GravityCompat.END)) {
            drawer.closeDrawer(GravityCompat.END);
        }
    }

    /**
     * The stored flag is cleared before the dialog is shown, so clearing it does not depend on the
     * user answering. RatingDialogListener receives the button choice.
     */
    private void showRatingDialog() {
        if (G.askForRating) {
            Preferences.setAskForRating(false);
            new ChoiceDialog().setListener(new RatingDialogListener(this))
                    .setBodyText(G.context.getResources().getString(R.string.string_global_rating))
                    .setSubtitleText(G.context.getResources().getString(R.string.string_global_rating_enjoy_quest))
                    .setButton3Visibility(View.GONE)
                    .setProgressVisibility(View.GONE)
                    .setButton1Text(G.context.getResources().getString(R.string.string_approve))
                    .setButton2Text(G.context.getResources().getString(R.string.string_disapprove))
                    .show(this);
        }
    }

    /**
     * Only onResume calls this (it follows every onCreate), so one launch shows one notice. Only
     * the lastNoticeId check keeps an already handled notice from showing again.
     */
    private void showBigNewsDialog() {
        if (!G.updateInfoLoaded)
            return;
        // String.matches needs the whole note to match the pattern, so only a note of exactly
        // "BigNews" ends here without a dialog.
        if (G.updateInfo.bigNewsNote.matches("BigNews")) {
            return;
        }
        if (G.updateInfo.bigNews == G.lastNoticeId) {
            return;
        }
        // The dialog is not cancelable and has a single approve button, so the user can leave it
        // only through BigNewsListener's handling of that button.
        new ChoiceDialog().setListener(new BigNewsListener(this))
                .setBodyText(G.context.getResources().getString(R.string.string_current_notice))
                .setSubtitleText(G.updateInfo.bigNewsNote)
                .setButton3Visibility(View.GONE)
                .setProgressVisibility(View.GONE)
                .setButton2Visibility(View.GONE)
                .setButton1Text(G.context.getResources().getString(R.string.string_approve))
                .setCancelable(false)
                .show(this);
    }

    private void scheduleRefresh() {
        // Queues a RefreshTask on G.handler rather than running the refresh inside the click.
        G.handler.post(new RefreshTask(this));
    }

    private void updateMainPanelVisibility() {
        // INVISIBLE keeps the panel's space in the row for premium users, where GONE would let the
        // siblings expand.
        layout_iconsMainPanel.setVisibility(G.isPremiumUser ? View.INVISIBLE : View.VISIBLE);
    }

    private void openInstagram() {
        closeDrawer();
        Uri uri = Uri.parse("http://instagram.com/_u/sampleaccount");
        // The intent first targets the app's package. If no activity accepts it, the
        // ActivityNotFoundException branch retries with a plain web URL and no package.
        Intent instagramIntent = new Intent(Intent.ACTION_VIEW, uri);
        instagramIntent.setPackage("com.instagram.android");
        try {
            startActivity(instagramIntent);
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://www.instagram.com/sampleaccount")));
        }
    }

    private void openTelegram() {
        closeDrawer();
        // Any exception from startActivity, including no app able to handle the link, becomes a
        // failure toast instead of a crash.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://t.me/sampleaccount"));
            startActivity(intent);
        } catch (Exception ex) {
            Toast.makeText(G.context, G.context.getResources().getString(R.string.string_failed_open_link), Toast.LENGTH_LONG).show();
        }
    }

    private void openAparat() {
        closeDrawer();
        // Same pattern as openTelegram: any launch failure shows the failure toast.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://www.aparat.com/sampleaccount"));
            startActivity(intent);
        } catch (Exception ex) {
            Toast.makeText(G.context, G.context.getResources().getString(R.string.string_failed_open_link), Toast.LENGTH_LONG).show();
        }
    }

    private void openWebsite() {
        closeDrawer();
        // Same pattern as openTelegram: any launch failure shows the failure toast.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("http://sampleaccount.example/"));
            startActivity(intent);
        } catch (Exception ex) {
            Toast.makeText(G.context, G.context.getResources().getString(R.string.string_failed_open_link), Toast.LENGTH_LONG).show();
        }
    }

    private void setupSlider() {
        // With no ads the slider is GONE, and onResume then shows the placeholder image.
        mSlider.setVisibility(G.sliderAds.size() == 0 ? View.GONE : View.VISIBLE);
        // Each AdItem becomes one slide. Its image URL is the fixed service path plus item.image,
        // and its clicks go to a SlideClickListener bound to that item. Slides are only appended,
        // and this runs only from onCreate.
        for (AdItem item : G.sliderAds) {
            com.daimajia.slider.library.SliderTypes.TextSliderView textSliderView = new com.daimajia.slider.library.SliderTypes.TextSliderView(G.context);
            textSliderView
                    .image("http://www.ads-host.example/WebService/" + item.image)
                    .setScaleType(com.daimajia.slider.library.SliderTypes.BaseSliderView.ScaleType.Fit)
                    .setOnSliderClickListener(new SlideClickListener(this, item));//HANDLES A CLICK ON THE SLIDE
            mSlider.addSlider(textSliderView);//ADD TO SLIDER LAYOUT
        }//END OF FOR TO ADD SLIDES
        //SET PRESET
        mSlider.setPresetTransformer(com.daimajia.slider.library.SliderLayout.Transformer.Default);
        mSlider.setPresetIndicator(com.daimajia.slider.library.SliderLayout.PresetIndicators.Center_Bottom);
        mSlider.setCustomAnimation(new DescriptionAnimation());
        // Each slide stays for 5500 ms before the slider moves on.
        mSlider.setDuration(5500);
        //START SLIDER
        mSlider.startAutoCycle();
    }

    /**
     * Routes tile clicks by view id. The cases that build an Intent directly do not close the
     * drawer, unlike those using openActivity.
     */
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.slide_exam:
                openActivity(ActivityQuizPick.class);
                break;
            case R.id.slide_downloads:
                openActivity(ActivityDownloaded.class);
                break;
            case R.id.slide_instruction:
                openActivity(ActivityInstructions.class);
                break;
            case R.id.slide_products:
                openActivity(ActivityProducts.class);
                break;
            // A user id greater than 1 counts as logged in, so an id of 1, 0 or below shows the
            // login toast.
            case R.id.layout_icons_promo:
                if (Commands.getUserId() > 1) {
                    intent = new Intent(G.currentActivity, ActivityUserRegister.class);
                    G.currentActivity.startActivity(intent);
                } else {
                    showToast(G.context.getResources().getString(R.string.string_please_login));
                }
                break;
            case R.id.slide_showroom:
                openActivity(ActivityForeignStandards.class);
                break;
            case R.id.slide_about:
                openActivity(ActivityCompanies.class);
                break;
            case R.id.slide_events:
                // ActivityDlListShow is reused for several lists, and the "TYPE" extra string
                // chooses which one it shows.
                intent = new Intent(G.currentActivity, ActivityDlListShow.class);
                intent.putExtra("TYPE", "04");
                G.currentActivity.startActivity(intent);
                break;
            case R.id.slide_methods:
                openActivity(ActivityInspectionMethods.class);
                break;
            case R.id.slide_standards:
                openActivity(ActivityInspectorPrinciples.class);
                break;
            case R.id.slide_store:
                openActivity(ActivityStore.class);
                break;
            case R.id.slide_certificate:
                // Only premium users reach this list. Everyone else gets the premium-only message.
                if (G.isPremiumUser) {
                    intent = new Intent(G.currentActivity, ActivityDlListShow.class);
                    intent.putExtra("TYPE", "07");
                    G.currentActivity.startActivity(intent);
                } else {
                    Commands.showMessage(getString(R.string.string_for_premium_users_only));
                }
                break;
            case R.id.slide_news:
                intent = new Intent(G.currentActivity, ActivityDlListShow.class);
                intent.putExtra("TYPE", "08");
                G.currentActivity.startActivity(intent);
                break;
            case R.id.slide_shop:
                intent = new Intent(G.currentActivity, ActivityDlListShow.class);
                intent.putExtra("TYPE", "06");
                G.currentActivity.startActivity(intent);
                break;
            case R.id.slide_admin:
                openActivity(ActivityAdmin.class);
                break;
        }
    }

    /**
     * Routes side-drawer clicks by view id. The menu icon, the header and the about item only
     * close the drawer.
     */
    public void onClickSlidingMenu(View v) {
        switch (v.getId()) {
            case R.id.menuIcon:
            case R.id.text_item1_about:
            case R.id.text_item1_header:
                closeDrawer();
                break;//CLOSE OPENED DRAWER
            case R.id.text_item1_contact_us:
                openActivity(ActivityContactUs.class);
                break;
            case R.id.text_item1_rules:
                openActivity(ActivityRules.class);
                break;
            case R.id.text_item1_more:
                closeDrawer();
                try {
                    // Opens this package's details page in a store app through ACTION_EDIT on a
                    // store URI. A failure is only printed, with no toast.
                    Intent intent = new Intent(Intent.ACTION_EDIT);
                    intent.setData(Uri.parse("bazaar://details?id=" + G.packageName));
                    intent.setPackage("com.farsitel.bazaar");
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.text_item1_tutorials:
                openAparat();
                break;
            case R.id.text_item1_settings:
                openActivity(ActivitySettings.class);
                break;
            case R.id.text_item1_help:
                openActivity(ActivityHelp.class);
                break;
            case R.id.text_item1_compile_inf:
                // The drawer is closed before the refresh is queued.
                closeDrawer();
                scheduleRefresh();
                break;
            case R.id.text_item1_instagram:
                openInstagram();
                break;
            case R.id.text_item1_telegram:
                openTelegram();
                break;
            case R.id.text_item1_website:
                openWebsite();
                break;
        }//END OF CASES FOR SIDE DRAWER
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fonts are applied after setContentView so the decor view already holds the inflated
        // layout. bindViews has to come before applyTextSizes and setupSlider because both use the
        // bound fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        //APPLY FONTS TO ALL ACTIVITY VIEWS
        FontApplier.applyFonts((ViewGroup) getWindow().getDecorView());
        //BINDING THE GUI VIEWS
        bindViews();
        applyTextSizes();
        //SETUP SIDE MENU DRAWER
        setupDrawerAndVersion();
        //SET SLIDER
        setupSlider();

        // Runs at the end of onCreate, so a prompt appears at most once for each activity creation
        // while G.askForRating is true.
        showRatingDialog();

        // The instruction label gets its own listener on top of whatever the layout wires.
        textInstruction.setOnClickListener(new InstructionTextClickListener(this));
    }

    @Override
    protected void onResume() {
        // onResume runs after onCreate and on every return from another screen, so premium and ad
        // state are applied again here.
        updateMainPanelVisibility();
        //SHOWING BIG NEWS TO USERS
        try {
            // Any exception from the notice step is logged and swallowed, so the slider and ad
            // visibility below are still set.
            if (G.updateInfoLoaded)
                showBigNewsDialog();
        } catch (Exception e) {
            Log.i("LOG", "Cant Notice Big News");
        }

        //START SLIDER
        mSlider.startAutoCycle();
        //SHOW THE PLACEHOLDER IMAGE ONLY WHEN THE SLIDER IS HIDDEN
        if (mSlider.getVisibility() == View.GONE) {
            imgSliderMaxHeight.setVisibility(View.VISIBLE);
        } else {
            imgSliderMaxHeight.setVisibility(View.GONE);
        }
        //ADS POP-UP
        if (G.adsActive && !G.adFree) {
            layoutIconAds.setVisibility(View.VISIBLE);
            layoutPremiumTag.setVisibility(View.GONE);
        } else {
            layoutIconAds.setVisibility(View.GONE);
            layoutPremiumTag.setVisibility(View.INVISIBLE);
        }
        super.onResume();
    }

    @Override
    public void onStop() {
        // Stops the slider from cycling while the screen is not visible. onResume restarts it.
        mSlider.stopAutoCycle();
        super.onStop();
    }
}

/*
 * Shows a screen of five inspection-method cards, each opening one article text in
 * ActivityArticlesShow. onCreate inflates the layout, applies fonts, sets up the toolbar and
 * title, then binds the card fields. onResume recolors the cards from G.isFullVersion, which needs
 * those fields to be bound first. onClick reads the same flag: the window, ultrasonic and magnetic
 * articles open only in the full version, and otherwise a not-supported message is shown.
 */
package project;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ir.lanmevik.app.welding_inspector.ActivityEnhanced;
import ir.lanmevik.app.welding_inspector.G;
import ir.lanmevik.app.welding_inspector.R;

import modules.Commands;
import modules.FontApplier;

public class ActivityInspectionMethods extends ActivityEnhanced {

    private ViewGroup ultrasonicCard;
    private ViewGroup radiographyCard;
    private ViewGroup magneticCard;
    private ViewGroup windowCard;
    private ViewGroup visualCard;

    /**
     * Must run after setContentView and before the first onResume, because applyCardColors
     * dereferences these fields.
     */
    private void bindCards() {
        visualCard = findViewById(R.id.card_inspmeth_visual);
        windowCard = findViewById(R.id.card_inspmeth_window);
        ultrasonicCard = findViewById(R.id.card_inspmeth_ultrasonic);
        magneticCard = findViewById(R.id.card_inspmeth_magnetic);
        radiographyCard = findViewById(R.id.card_inspmeth_radiography);
    }
    private void initExtras() {

    }

    /**
     * In the free version, only the three cards that onClick refuses get the flat #858688 color,
     * and the method returns early. Visual and radiography keep the layout's own background. In
     * the full version, all five cards get flat_button_bg, which also replaces any gray set on an
     * earlier resume.
     */
    private void applyCardColors(){
        if (!G.isFullVersion){
            windowCard.setBackgroundColor(Color.parseColor("#858688"));
            ultrasonicCard.setBackgroundColor(Color.parseColor("#858688"));
            magneticCard.setBackgroundColor(Color.parseColor("#858688"));
            return;
        }
        visualCard.setBackgroundResource(R.drawable.flat_button_bg);
        windowCard.setBackgroundResource(R.drawable.flat_button_bg);
        ultrasonicCard.setBackgroundResource(R.drawable.flat_button_bg);
        magneticCard.setBackgroundResource(R.drawable.flat_button_bg);
        radiographyCard.setBackgroundResource(R.drawable.flat_button_bg);
    }

    /**
     * Maps the clicked card's id to a title and an asset-style file name. These are sent as the
     * ARTICLE_TITLE and ARTICLE_FILE_NAME extras, and the launch goes through G.currentActivity.
     * Each case starts the activity itself, so an id matching no case just drops the Intent.
     */
    public void onClick(View v) {
        int id = v.getId();
        Intent i = new Intent(G.currentActivity, ActivityArticlesShow.class);
        switch (id) {
            case R.id.card_inspmeth_visual: {
                i.putExtra("ARTICLE_TITLE", "بازرسی چشمی");
                i.putExtra("ARTICLE_FILE_NAME", "InspectionMethods_Article1.txt");
                G.currentActivity.startActivity(i);
                break;
            }
            case R.id.card_inspmeth_window:{
                // In the free version this skips the extras and the launch and only shows the
                // message.
                if (G.isFullVersion){
                    i.putExtra("ARTICLE_TITLE", "مایعات نافذ");
                    i.putExtra("ARTICLE_FILE_NAME", "InspectionMethods_Article2.txt");
                    G.currentActivity.startActivity(i);
                    break;
                }
                Commands.showMessage(getString(R.string.this_feature_is_not_supported));
                break;
            }
            case R.id.card_inspmeth_ultrasonic:{
                if (G.isFullVersion){
                    i.putExtra("ARTICLE_TITLE", "آلتراسونیک");
                    i.putExtra("ARTICLE_FILE_NAME", "InspectionMethods_Article3.txt");
                    G.currentActivity.startActivity(i);
                    break;
                }
                Commands.showMessage(getString(R.string.this_feature_is_not_supported));
                break;
            }
            case R.id.card_inspmeth_magnetic:{
                if (G.isFullVersion){
                    i.putExtra("ARTICLE_TITLE", "ذرات مغناطیس");
                    i.putExtra("ARTICLE_FILE_NAME", "InspectionMethods_Article4.txt");
                    G.currentActivity.startActivity(i);
                    break;
                }
                Commands.showMessage(getString(R.string.this_feature_is_not_supported));
                break;
            }
            case R.id.card_inspmeth_radiography:{
                i.putExtra("ARTICLE_TITLE", "رادیوگرافی");
                i.putExtra("ARTICLE_FILE_NAME", "InspectionMethods_Article5.txt");
                G.currentActivity.startActivity(i);
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_inspection_methods);
        // Runs after setContentView so that the decor view already contains the inflated cards and
        // texts.
        FontApplier.applyFonts((ViewGroup) getWindow().getDecorView());
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setupToolbar(toolbar);
        TextView title = (TextView) findViewById(R.id.textview_toolbar_title);
        // Set the title.
        title.setText(G.context.getResources().getString(R.string.Drawer_List__inspmeth));
        bindCards();
        initExtras();
    }

    @Override
    protected void onResume() {
        // Recoloring here rather than in onCreate picks up the current G.isFullVersion each time
        // the screen returns to the front.
        applyCardColors();
        super.onResume();
    }
}

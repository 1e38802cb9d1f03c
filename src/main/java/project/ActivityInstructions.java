/*
 * Shows six instruction article cards and opens the chosen one in ActivityArticlesShow. onCreate
 * inflates the layout, applies fonts, sets the toolbar title and binds the card fields. onResume
 * colors the cards from G.isFullVersion. onClick builds the Intent in a switch and launches it
 * after the switch. The window and magnetic articles always open. The visual, ultrasonic, color
 * and hardness articles need the full version; otherwise they show a not-supported message, and
 * exactly those four cards are drawn gray.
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

public class ActivityInstructions extends ActivityEnhanced {

    private ViewGroup visualCard;
    private ViewGroup windowCard;
    private ViewGroup ultrasonicCard;
    private ViewGroup magneticCard;
    private ViewGroup colorCard;
    private ViewGroup hardnessCard;

    /**
     * The first four cards use the card_inspmeth_* ids, and the onClick cases switch on those same
     * ids. Binding must happen before onResume reaches applyCardColors.
     */
    private void bindCards() {
        visualCard = findViewById(R.id.card_inspmeth_visual);
        windowCard = findViewById(R.id.card_inspmeth_window);
        ultrasonicCard = findViewById(R.id.card_inspmeth_ultrasonic);
        magneticCard = findViewById(R.id.card_inspmeth_magnetic);
        colorCard = findViewById(R.id.card_instr_color);
        hardnessCard = findViewById(R.id.card_instr_hardness);
    }
    private void initExtras() {

    }

    /**
     * Free version: only the four locked cards get #858688, and the early return leaves window and
     * magnetic with their layout background. Full version: all six get flat_button_bg, replacing
     * any earlier gray.
     */
    private void applyCardColors(){
        if (!G.isFullVersion){
            visualCard.setBackgroundColor(Color.parseColor("#858688"));
            ultrasonicCard.setBackgroundColor(Color.parseColor("#858688"));
            colorCard.setBackgroundColor(Color.parseColor("#858688"));
            hardnessCard.setBackgroundColor(Color.parseColor("#858688"));
            return;
        }
        visualCard.setBackgroundResource(R.drawable.flat_button_bg);
        windowCard.setBackgroundResource(R.drawable.flat_button_bg);
        ultrasonicCard.setBackgroundResource(R.drawable.flat_button_bg);
        magneticCard.setBackgroundResource(R.drawable.flat_button_bg);
        colorCard.setBackgroundResource(R.drawable.flat_button_bg);
        hardnessCard.setBackgroundResource(R.drawable.flat_button_bg);
    }

    /**
     * A break leaves the switch and reaches the single startActivity below it; a return skips the
     * launch. For example, a tap on the color card in the free version shows the message and
     * returns.
     */
    public void onClick(View v) {
        int id = v.getId();
        Intent i = new Intent(G.currentActivity, ActivityArticlesShow.class);
        switch (id) {
            case R.id.card_inspmeth_visual: {
                // Only this path breaks to the launch; the free version falls to the message and
                // returns.
                if (G.isFullVersion){
                    i.putExtra("ARTICLE_TITLE", "بازرسی چشمی");
                    i.putExtra("ARTICLE_FILE_NAME", "Instructions_Article1.txt");
                    break;
                }
                Commands.showMessage(getString(R.string.this_feature_is_not_supported));
                return;

            }
            case R.id.card_inspmeth_window:{
                // Open in both versions, so there is no flag check here.
                i.putExtra("ARTICLE_TITLE", "مایعات نافذ");
                i.putExtra("ARTICLE_FILE_NAME", "Instructions_Article2.txt");
                break;
            }
            case R.id.card_inspmeth_ultrasonic:{
                if (G.isFullVersion){
                    i.putExtra("ARTICLE_TITLE", "آلتراسونیک");
                    i.putExtra("ARTICLE_FILE_NAME", "Instructions_Article3.txt");
                    break;
                }
                Commands.showMessage(getString(R.string.this_feature_is_not_supported));
                return;
            }
            case R.id.card_inspmeth_magnetic:{
                i.putExtra("ARTICLE_TITLE", "ذرات مغناطیسی");
                i.putExtra("ARTICLE_FILE_NAME", "Instructions_Article4.txt");
                break;
            }
            case R.id.card_instr_color:{
                if (G.isFullVersion){
                    i.putExtra("ARTICLE_TITLE", "رنگ");
                    i.putExtra("ARTICLE_FILE_NAME", "Instructions_Article5.txt");
                    break;
                }
                Commands.showMessage(getString(R.string.this_feature_is_not_supported));
                return;
            }
            case R.id.card_instr_hardness:{
                if (G.isFullVersion){
                    i.putExtra("ARTICLE_TITLE", "ضخامت سنجی");
                    i.putExtra("ARTICLE_FILE_NAME", "Instructions_Article6.txt");
                    break;
                }
                Commands.showMessage(getString(R.string.this_feature_is_not_supported));
                return;
            }
            // Unknown view ids return without starting an activity.
            default:
                return;
        }
        G.currentActivity.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_instructions);
        FontApplier.applyFonts((ViewGroup) getWindow().getDecorView());
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setupToolbar(toolbar);
        TextView title = (TextView) findViewById(R.id.textview_toolbar_title);
        // Set the title.
        title.setText(G.context.getResources().getString(R.string.Drawer_List__instr));
        bindCards();
        initExtras();
    }

    @Override
    protected void onResume() {
        // Called on every resume, so the colors follow the current G.isFullVersion.
        applyCardColors();
        super.onResume();
    }
}

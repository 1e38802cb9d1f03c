/*
 * Shows nine inspector-principle article cards and opens the chosen one in ActivityArticlesShow.
 * onCreate inflates the layout, applies fonts, sets the toolbar title and binds the nine card
 * fields. onResume then colors the cards according to G.isFullVersion. onClick fills the Intent in
 * a switch and launches it once, after the switch. Articles 1 to 3 always open. Articles 4 to 9
 * open only in the full version; in the free version they show a not-supported message, and those
 * same six cards are the ones drawn gray.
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

public class ActivityInspectorPrinciples extends ActivityEnhanced {

    private ViewGroup article1Card;
    private ViewGroup article2Card;
    private ViewGroup article3Card;
    private ViewGroup article4Card;
    private ViewGroup article5Card;
    private ViewGroup article6Card;
    private ViewGroup article7Card;
    private ViewGroup article8Card;
    private ViewGroup article9Card;

    /**
     * Card ids are bound once here, after setContentView. The fields must be set before onResume
     * calls applyCardColors, or it would hit null views.
     */
    private void bindCards() {
        article1Card = findViewById(R.id.card_inspprinciples_article1);
        article2Card = findViewById(R.id.card_inspprinciples_article2);
        article3Card = findViewById(R.id.card_inspprinciples_article3);
        article4Card = findViewById(R.id.card_inspprinciples_article4);
        article5Card = findViewById(R.id.card_inspprinciples_article5);
        article6Card = findViewById(R.id.card_inspprinciples_article6);
        article7Card = findViewById(R.id.card_inspprinciples_article7);
        article8Card = findViewById(R.id.card_inspprinciples_article8);
        article9Card = findViewById(R.id.card_inspprinciples_article9);
    }
    private void initExtras() {

    }

    /**
     * Free version: cards 4 to 9 get the flat #858688 color and the method returns. Cards 1 to 3
     * keep their layout background. Full version: every card gets flat_button_bg. This also undoes
     * the gray if the flag became true while the screen was paused.
     */
    private void applyCardColors(){
        if (!G.isFullVersion){
            article4Card.setBackgroundColor(Color.parseColor("#858688"));
            article5Card.setBackgroundColor(Color.parseColor("#858688"));
            article6Card.setBackgroundColor(Color.parseColor("#858688"));
            article7Card.setBackgroundColor(Color.parseColor("#858688"));
            article8Card.setBackgroundColor(Color.parseColor("#858688"));
            article9Card.setBackgroundColor(Color.parseColor("#858688"));
            return;
        }
        article1Card.setBackgroundResource(R.drawable.flat_button_bg);
        article2Card.setBackgroundResource(R.drawable.flat_button_bg);
        article3Card.setBackgroundResource(R.drawable.flat_button_bg);
        article4Card.setBackgroundResource(R.drawable.flat_button_bg);
        article5Card.setBackgroundResource(R.drawable.flat_button_bg);
        article6Card.setBackgroundResource(R.drawable.flat_button_bg);
        article7Card.setBackgroundResource(R.drawable.flat_button_bg);
        article8Card.setBackgroundResource(R.drawable.flat_button_bg);
        article9Card.setBackgroundResource(R.drawable.flat_button_bg);
    }

    /**
     * The switch only fills in the two extras. A break leaves the switch and reaches the single
     * startActivity after it, while a return ends the method without launching. For example, a tap
     * on article5 in the free version shows the message and returns, so no empty Intent is
     * started.
     */
    public void onClick(View v) {
        int id = v.getId();
        Intent i = new Intent(G.currentActivity, ActivityArticlesShow.class);
        switch (id) {
            case R.id.card_inspprinciples_article1: {
                i.putExtra("ARTICLE_TITLE", "کلیات");
                i.putExtra("ARTICLE_FILE_NAME", "InspectorPrinciples_Article1.txt");
                // Break, not return: this falls through to the shared startActivity after the
                // switch.
                break;
            }
            case R.id.card_inspprinciples_article2:{
                i.putExtra("ARTICLE_TITLE", "وظایف بازرس جوش");
                i.putExtra("ARTICLE_FILE_NAME", "InspectorPrinciples_Article2.txt");
                break;
            }
            case R.id.card_inspprinciples_article3:{
                i.putExtra("ARTICLE_TITLE", "بازرسی قبل از جوشکاری");
                i.putExtra("ARTICLE_FILE_NAME", "InspectorPrinciples_Article3.txt");
                break;
            }
            case R.id.card_inspprinciples_article4:{
                // Only in the full version does this break out to the launch. Otherwise control
                // moves on to the message and the return below.
                if (G.isFullVersion){
                    i.putExtra("ARTICLE_TITLE", "بازرسی در حین جوشکاری");
                    i.putExtra("ARTICLE_FILE_NAME", "InspectorPrinciples_Article4.txt");
                    break;
                }
                // Returning here, and in the other locked cases, keeps the Intent without extras
                // from reaching startActivity.
                Commands.showMessage(getString(R.string.this_feature_is_not_supported));
                return;
            }
            case R.id.card_inspprinciples_article5:{
                if (G.isFullVersion){
                    i.putExtra("ARTICLE_TITLE", "آزمون های غیرمخرب");
                    i.putExtra("ARTICLE_FILE_NAME", "InspectorPrinciples_Article5.txt");
                    break;
                }
                Commands.showMessage(getString(R.string.this_feature_is_not_supported));
                return;
            }
            case R.id.card_inspprinciples_article6:{
                if (G.isFullVersion){
                    i.putExtra("ARTICLE_TITLE", "آزمایشات مخرب");
                    i.putExtra("ARTICLE_FILE_NAME", "InspectorPrinciples_Article6.txt");
                    break;
                }
                Commands.showMessage(getString(R.string.this_feature_is_not_supported));
                return;
            }
            case R.id.card_inspprinciples_article7:{
                if (G.isFullVersion){
                    i.putExtra("ARTICLE_TITLE", "تعمیر عیوب جوش");
                    i.putExtra("ARTICLE_FILE_NAME", "InspectorPrinciples_Article7.txt");
                    break;
                }
                Commands.showMessage(getString(R.string.this_feature_is_not_supported));
                return;
            }
            case R.id.card_inspprinciples_article8:{
                if (G.isFullVersion){
                    i.putExtra("ARTICLE_TITLE", "علایم و نشانه ها");
                    i.putExtra("ARTICLE_FILE_NAME", "InspectorPrinciples_Article8.txt");
                    break;
                }
                Commands.showMessage(getString(R.string.this_feature_is_not_supported));
                return;
            }
            case R.id.card_inspprinciples_article9:{
                if (G.isFullVersion){
                    i.putExtra("ARTICLE_TITLE", "معیارهای پذیرش");
                    i.putExtra("ARTICLE_FILE_NAME", "InspectorPrinciples_Article9.txt");
                    break;
                }
                Commands.showMessage(getString(R.string.this_feature_is_not_supported));
                return;
            }
            // A click from any view without a matching card id exits without launching anything.
            default:
                return;
        }
        // The launch goes through G.currentActivity rather than this activity.
        G.currentActivity.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_inspector_principles);
        // Done after setContentView so that the whole inflated tree is available to FontApplier.
        FontApplier.applyFonts((ViewGroup) getWindow().getDecorView());
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setupToolbar(toolbar);
        TextView title = (TextView) findViewById(R.id.textview_toolbar_title);
        // Set the title.
        title.setText(G.context.getResources().getString(R.string.Drawer_List__inspprinciples));
        bindCards();
        initExtras();
    }

    @Override
    protected void onResume() {
        // Runs on every resume, so the card colors always follow the current G.isFullVersion.
        applyCardColors();
        super.onResume();
    }
}

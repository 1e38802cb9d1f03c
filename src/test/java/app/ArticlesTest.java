/*
 * Robolectric tests open article screens built from asset files. They check that locked cards
 * refuse a user without premium with a toast and open for a premium user. They check that the help
 * section headers behave as an accordion, and that several plain screens start with their titles.
 * The setup resets the app, turns premium off and throws away any intents already started. Each
 * test's nextStarted then sees only the intents its own clicks caused. Article paragraphs are read
 * from TextViewJustified's private text field, and labels from plain TextViews.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import custom.TextViewJustified;

import ir.lanmevik.app.welding_inspector.Preferences;
import ir.lanmevik.app.welding_inspector.R;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import project.ActivityArticlesShow;
import project.ActivityChecklists;
import project.ActivityCredit;
import project.ActivityForeignStandards;
import project.ActivityHelp;
import project.ActivityInstructions;
import project.ActivityIranStandards;
import project.ActivityRules;
import project.ActivityWPS;

/** Articles from the assets, locked cards, and the help sections. */
@RunWith(RobolectricTestRunner.class)
public class ArticlesTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.initApp();
        Preferences.setPremiumUser(false);
        while (TestSupport.nextStarted() != null) ;
    }

    /**
     * TextViewJustified keeps its text in a private field named text, read here by reflection. If
     * that field is renamed, getDeclaredField throws NoSuchFieldException and every paragraph
     * check fails.
     */
    private static String paragraph(View view) throws Exception {
        Field text = TextViewJustified.class.getDeclaredField("text");
        text.setAccessible(true);
        return (String) text.get(view);
    }

    private static String label(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void articleIsBuiltFromItsFile() throws Exception {
        ActivityInstructions screen = TestSupport.start(ActivityInstructions.class);
        TestSupport.click(screen, R.id.card_inspmeth_window); // a free card
        Intent next = TestSupport.nextStarted();
        // The free card opens the second article file of the instructions set.
        assertEquals("Instructions_Article2.txt", next.getStringExtra("ARTICLE_FILE_NAME"));
        // Built directly from the started intent, so the article activity receives
        // ARTICLE_FILE_NAME exactly as the card sent it.
        ActivityArticlesShow article = Robolectric.buildActivity(ActivityArticlesShow.class, next).setup().get();
        assertEquals("مایعات نافذ", label(article.findViewById(R.id.toolbar_title)));

        // [label] paragraph <image> [label] paragraph
        ViewGroup content = article.findViewById(R.id.layout_report);
        // The five children follow the file's order: label, paragraph, image, label, paragraph.
        // Each paragraph keeps its trailing newline.
        assertEquals(5, content.getChildCount());
        assertEquals("مراحل آزمون", label(content.getChildAt(0)));
        assertEquals("۱. تمیزکاری سطح. ۲. پاشیدن مایع نافذ و صبر ۱۰ تا ۳۰ دقیقه. ۳. پاک کردن مایع اضافی."
                + " ۴. پاشیدن لایه نازک ظهور دهنده. ۵. بررسی نشانه‌ها پس از ۱۰ دقیقه.\n", paragraph(content.getChildAt(1)));
        assertNotNull("Images/weld_pt.png is shown", ((ImageView) content.getChildAt(2)).getDrawable());
        assertEquals("نکته", label(content.getChildAt(3)));
        assertEquals("دمای قطعه باید بین ۱۰ تا ۵۲ درجه سانتی‌گراد باشد.\n", paragraph(content.getChildAt(4)));
    }

    @Test
    public void lockedCardTellsAnUnpaidUserAndOpensForPremium() throws Exception {
        ActivityInstructions screen = TestSupport.start(ActivityInstructions.class);
        // A locked card is painted with a plain ColorDrawable of #858688. A free card keeps a
        // background that is not a ColorDrawable.
        assertEquals(Color.parseColor("#858688"), ((ColorDrawable) screen.findViewById(R.id.card_inspmeth_visual).getBackground()).getColor());
        assertFalse("a free card is not greyed", screen.findViewById(R.id.card_inspmeth_window).getBackground() instanceof ColorDrawable);

        TestSupport.click(screen, R.id.card_inspmeth_visual);
        // A short idle lets the toast be posted before it is read.
        TestSupport.idle(100);
        assertEquals(screen.getString(R.string.this_feature_is_not_supported), ShadowToast.getTextOfLatestToast());
        // No activity starts for the tap from the user without premium.
        assertNull(TestSupport.nextStarted());

        // Premium is set back to false in finally, so later tests start without premium even if an
        // assertion here fails.
        Preferences.setPremiumUser(true);
        try {
            TestSupport.click(screen, R.id.card_inspmeth_visual);
            assertEquals("Instructions_Article1.txt", TestSupport.nextStarted().getStringExtra("ARTICLE_FILE_NAME"));
        } finally {
            Preferences.setPremiumUser(false);
        }
    }

    @Test
    public void helpHeaderOpensItsSectionAndClosesTheOthers() {
        ActivityHelp help = TestSupport.start(ActivityHelp.class);
        int[] headers = {R.id.help_layout_section_header_1, R.id.help_layout_section_header_2};
        int[] bodies = {R.id.help_section_body_1, R.id.help_section_body_2};
        int[] labels = {R.id.help_section_label_1, R.id.help_section_label_2};
        String show = help.getString(R.string.section_label_show), hide = help.getString(R.string.section_label_hide);

        // Opening header 2 after header 1 closes body 1 and sets its label back to the show text.
        TestSupport.click(help, headers[0]);
        TestSupport.click(help, headers[1]);
        assertEquals(View.GONE, help.findViewById(bodies[0]).getVisibility());
        assertEquals(show, label(help.findViewById(labels[0])));
        assertEquals(View.VISIBLE, help.findViewById(bodies[1]).getVisibility());
        assertEquals(hide, label(help.findViewById(labels[1])));

        TestSupport.click(help, headers[1]); // the open one closes
        assertEquals(View.GONE, help.findViewById(bodies[1]).getVisibility());
        assertEquals(show, label(help.findViewById(labels[1])));
    }

    @Test
    public void foreignStandardsGateAndPlainScreensOpen() throws Exception {
        ActivityForeignStandards screen = TestSupport.start(ActivityForeignStandards.class);
        TestSupport.click(screen, R.id.standards_foreign_layout_api);
        // The API entry opens the standards list with type 0303.
        assertEquals("0303", TestSupport.nextStarted().getStringExtra("TYPE"));
        TestSupport.click(screen, R.id.standards_foreign_layout_aws); // AWS needs premium
        TestSupport.idle(100);
        assertNull(TestSupport.nextStarted());
        // The AWS refusal uses the coming-soon toast, not the not-supported toast used by locked
        // instruction cards.
        assertEquals(screen.getString(R.string.toast_msg_coming_soon), ShadowToast.getTextOfLatestToast());

        assertEquals(screen.getString(R.string.rules_page_title), label(TestSupport.start(ActivityRules.class).findViewById(R.id.headerText)));
        assertEquals(screen.getString(R.string.Drawer_List__iran_standards), label(TestSupport.start(ActivityIranStandards.class).findViewById(R.id.textview_toolbar_title)));
        assertEquals(screen.getString(R.string.tools_title_ndt), label(TestSupport.start(ActivityChecklists.class).findViewById(R.id.toolbar_title)));
        assertEquals(screen.getString(R.string.title_activity_wps), label(TestSupport.start(ActivityWPS.class).findViewById(R.id.title)));
        // ActivityCredit is only checked to start without finishing itself.
        assertFalse(TestSupport.start(ActivityCredit.class).isFinishing());
    }
}

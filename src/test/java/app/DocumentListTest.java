/*
 * Robolectric tests drive the list screen for one document type: they open it from the home tile
 * or directly with a TYPE extra, read back the titles the RecyclerView lays out, and compare them
 * with the database's titles for that type in id order. The helpers rows, titlesOfType and
 * openList are also used by DownloadedTest. Every test needs setUp to have reinitialised the app
 * and its seeded database first. Search, a lifecycle round trip and a row tap are all checked
 * through the same rows helper.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.Cursor;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import ir.lanmevik.app.welding_inspector.G;
import ir.lanmevik.app.welding_inspector.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import project.ActivityDlDesShow;
import project.ActivityDlListShow;
import project.ActivityMain;

/** The document list of one type, its search, and the tap that opens a detail. */
@RunWith(RobolectricTestRunner.class)
public class DocumentListTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each one starts from fresh app state and seeded rows; the
        // G.database queries below depend on it.
        TestSupport.initApp();
    }

    /** The titles of the rows the list shows, in order. */
    static List<String> rows(RecyclerView list) {
        // A RecyclerView creates child views only during layout, so it is measured and laid out by
        // hand. The 4000-pixel height lets every row of a short list be attached at once; rows
        // below the bottom edge would not be bound and getChildCount would miss them.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        List<String> titles = new ArrayList<>();
        // Children are read in attach order, which for a vertical list laid out from scratch runs
        // top to bottom.
        for (int i = 0; i < list.getChildCount(); i++)
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.ddl_item_title)).getText().toString());
        return titles;
    }

    static List<String> titlesOfType(String type) {
        List<String> titles = new ArrayList<>();
        // Sorted by id because the assertions compare whole ordered lists against the screen's
        // rows, not sets.
        Cursor c = G.database.rawQuery("SELECT title FROM DataBase WHERE type=? ORDER BY id", new String[]{type});
        while (c.moveToNext())
            titles.add(c.getString(0));
        c.close();
        return titles;
    }

    static ActivityController<ActivityDlListShow> openList(String type) {
        // The screen reads its type from the "TYPE" extra; setup() runs create, start and resume,
        // so the list is filled when this returns.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityDlListShow.class).putExtra("TYPE", type);
        return Robolectric.buildActivity(ActivityDlListShow.class, intent).setup();
    }

    @Test
    public void homeTileListsTheRowsOfItsType() {
        ActivityMain main = TestSupport.start(ActivityMain.class);
        // The tile starts an intent rather than a live screen; nextStarted takes it from the queue
        // so it can be checked and then launched.
        TestSupport.click(main, R.id.slide_events);
        Intent next = TestSupport.nextStarted();
        assertEquals(ActivityDlListShow.class.getName(), next.getComponent().getClassName());

        ActivityDlListShow list = TestSupport.start(ActivityDlListShow.class, next);

        assertEquals(list.getString(R.string.list_show_title_metal),
                ((TextView) list.findViewById(R.id.toolbar_text_label_title)).getText().toString());
        // Confirms the seed holds three rows of type "04", so the equality on the next line cannot
        // pass on two empty lists.
        assertEquals(3, titlesOfType("04").size());
        assertEquals(titlesOfType("04"), rows((RecyclerView) list.findViewById(R.id.recyclerView)));
    }

    @Test
    public void typingFiltersTheListAndTheFilterHoldsOnReturn() {
        ActivityController<ActivityDlListShow> controller = openList("04");
        ActivityDlListShow list = controller.get();
        RecyclerView recycler = list.findViewById(R.id.recyclerView);
        View box = list.findViewById(R.id.container);

        // The search icon toggles the search container: the first tap shows it and the tap at the
        // end hides it again.
        TestSupport.click(list, R.id.list_show_image_search);
        assertEquals(View.VISIBLE, box.getVisibility());

        // Arabic kaf and yeh, as an Arabic keyboard types them, find the Persian title.
        EditText search = list.findViewById(R.id.list_show_edit_text_search);
        search.setText("\u0643\u0631\u0628\u0646\u064A");
        assertEquals(Arrays.asList("متالورژی جوش فولادهای کربنی"), rows(recycler));

        // Latin text is matched as well as Persian, and the new text replaces the previous filter
        // rather than narrowing it.
        search.setText("Base Metal");
        assertEquals(Arrays.asList("خواص مکانیکی فلزات پایه"), rows(recycler));

        // A pause-stop-restart round trip, as when the user leaves and comes back; the single
        // filtered row must survive it, so resuming must not reload the full list.
        controller.pause().stop().restart().start().resume();
        assertEquals(Arrays.asList("خواص مکانیکی فلزات پایه"), rows(recycler));

        // An empty query removes the filter and brings back every row of the type in id order.
        search.setText("");
        assertEquals(titlesOfType("04"), rows(recycler));

        TestSupport.click(list, R.id.list_show_image_search);
        assertEquals(View.GONE, box.getVisibility());
    }

    @Test
    public void tappingARowOpensThatItemsDetail() {
        ActivityDlListShow list = openList("0301").get();
        RecyclerView recycler = list.findViewById(R.id.recyclerView);
        // Type "0301" has two rows; the second one (index 1) is tapped so that opening the first
        // row's detail would fail the test.
        assertEquals(2, rows(recycler).size());

        recycler.getChildAt(1).performClick();

        Intent next = TestSupport.nextStarted();
        assertEquals(ActivityDlDesShow.class.getName(), next.getComponent().getClassName());
        ActivityDlDesShow detail = TestSupport.start(ActivityDlDesShow.class, next);
        assertEquals("Symbols for Welding and NDE",
                ((TextView) detail.findViewById(R.id.des_show_text_label_title)).getText().toString());
        // endsWith allows for a label before the standard's code in that field.
        assertTrue(((TextView) detail.findViewById(R.id.des_show_text_value_standard)).getText().toString().endsWith("AWS A2.4"));
    }
}

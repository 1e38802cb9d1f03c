/*
 * Robolectric tests search the companies screen by type, province and name, then read the result
 * rows and one row's details dialog. The search helper sets the spinners and the text, clicks
 * search, and expects the loading view to appear. It then waits for that view to hide before any
 * rows are read. The rows helper forces a tall layout so every result becomes a child view. A
 * search that finds nothing gives a toast and an empty adapter.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import ir.lanmevik.app.welding_inspector.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import project.ActivityCompanies;

/** The companies search and the details dialog of a row. */
@RunWith(RobolectricTestRunner.class)
public class CompaniesTest {
    private ActivityCompanies screen;
    private RecyclerView list;

    @Before
    public void open() throws Exception {
        TestSupport.initApp();
        screen = TestSupport.start(ActivityCompanies.class);
        list = screen.findViewById(R.id.recyclerView_list);
        // Lets the screen's first posted work run before a test touches the spinners.
        TestSupport.idle(100);
    }

    private void search(int type, int province, String name) throws Exception {
        ((Spinner) screen.findViewById(R.id.spinner_type)).setSelection(type);
        // Idles after the type selection and before the province and name are set.
        TestSupport.idle(100);
        ((Spinner) screen.findViewById(R.id.spinner_province)).setSelection(province);
        ((EditText) screen.findViewById(R.id.edittext)).setText(name);
        TestSupport.idle(100);
        // Reset so that a toast from an earlier search is not read as this search's toast.
        ShadowToast.reset();
        TestSupport.click(screen, R.id.searchtext_button);
        assertEquals("the loading view shows", View.VISIBLE, screen.findViewById(R.id.layout_empty).getVisibility());
        assertTrue("the search ends", TestSupport.idleUntil(
                () -> screen.findViewById(R.id.layout_empty).getVisibility() == View.GONE));
        // An extra idle lets the adapter bind the results after the loading view hides.
        TestSupport.idle(100);
    }

    private List<String> rows(int id) {
        // Exact specs of 480 by 3000 pixels give the RecyclerView room to create a child for every
        // result. At a smaller size, only the rows that fit would exist as children.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 3000); // room for every row
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++)
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        return texts;
    }

    @Test
    public void searchListsTheMatchingCompanies() throws Exception {
        search(2, 0, ""); // welding, all grades, all provinces
        assertEquals(List.of("آزمایشگاه فنی پارس جوش", "مهندسین مشاور سپاهان بازرس", "آزمایشگاه جوش کارون",
                "بازرسی فنی جوش پایتخت", "آزمایشگاه ارشد بتن تهران"), rows(R.id.item_title));
        // The second row's description joins two certificate types with a Persian comma.
        assertEquals("جوش، بتن", rows(R.id.item_description).get(1));

        search(0, 4, "خاک"); // Isfahan and a word, any type
        assertEquals(List.of("شرکت کاوش خاک زاینده"), rows(R.id.item_title));
    }

    @Test
    public void noMatchGivesTheToast() throws Exception {
        search(3, 0, "پارس جوش"); // that name holds no soil certificate
        assertEquals("شرکتی با این مشخصات یافت نشد!", ShadowToast.getTextOfLatestToast());
        // The adapter is left with no items.
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void detailsDialogShowsTheRecordsFields() throws Exception {
        search(0, 0, "پارس جوش");
        // Called only for its layout step, so that row 0 exists as a child.
        rows(R.id.item_title);
        View row = list.getChildAt(0);
        // The details open from icard_item_date, which must be visible before it is tapped.
        assertEquals(View.VISIBLE, row.findViewById(R.id.icard_item_date).getVisibility());
        row.findViewById(R.id.icard_item_date).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The title and six detail rows are checked pair by pair against expected, in the same
        // order.
        int[] ids = {R.id.info_dialog_title, R.id.info_dialog_row_one, R.id.info_dialog_row_two, R.id.info_dialog_row_three,
                R.id.info_dialog_row_four, R.id.info_dialog_row_five, R.id.info_dialog_row_six};
        String[] expected = {"آزمایشگاه فنی پارس جوش", "1101", "تهران", "1400/06/31", "تهران، خیابان آزادی، پلاک 12",
                "021-88000001", "www.parsjoosh.example"};
        for (int i = 0; i < ids.length; i++)
            assertEquals(expected[i], ((TextView) dialog.findViewById(ids[i])).getText().toString());
    }
}

package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ir.lanmevik.app.welding_inspector.G;
import ir.lanmevik.app.welding_inspector.R;

import java.io.File;

import modules.FileDownloader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import project.ActivityStore;

/** The store's cards from readStore, their share, and the failed load. */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.initApp();
        FileDownloader.pendingFiles.clear(); // static: photos queued by an earlier test would never come
    }

    private static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    private static Drawable photo(View card) {
        return ((ImageView) card.findViewById(R.id.card_item_photo)).getDrawable();
    }

    private static String share(View card, int id) throws InterruptedException {
        card.findViewById(id).performClick();
        TestSupport.idle(100);
        Intent chooser = TestSupport.nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // photos decode as the README's start draws them
    public void storeItemsReachTheCards() throws Exception {
        FileDownloader.pendingFiles.add("store_1.png"); // the first photo's download is still on its way
        ActivityStore store = TestSupport.start(ActivityStore.class);
        RecyclerView cards = store.findViewById(R.id.recycler_view);
        assertTrue(TestSupport.idleUntil(() -> cards.getAdapter() != null && new File(G.imageDir + "store_4.png").exists()));
        assertEquals(View.GONE, store.findViewById(R.id.progress_container).getVisibility());
        assertEquals(4, DocumentListTest.rows(cards).size());

        View first = cards.getChildAt(0), third = cards.getChildAt(2);
        assertEquals("کتاب مرجع بازرسی جوش", text(first, R.id.ddl_item_title));
        assertEquals("انتشارات فنی جوش", text(first, R.id.card_item_owner));
        assertEquals("250000  تومان", text(first, R.id.card_item_date));
        assertEquals("80%", text(first, R.id.card_item_score));
        assertEquals(View.GONE, third.findViewById(R.id.card_item_score).getVisibility());
        assertEquals(View.GONE, third.findViewById(R.id.card_item_status_icon).getVisibility());
        assertEquals(R.drawable.card_placeholder, shadowOf(photo(first)).getCreatedFromResId());

        FileDownloader.pendingFiles.clear();
        FileDownloader.downloadIfMissing("store_1.png"); // it arrives: the list refreshes
        assertTrue(TestSupport.idleUntil(() -> new File(G.imageDir + "store_1.png").exists()));
        TestSupport.idle(100);
        DocumentListTest.rows(cards);
        first = cards.getChildAt(0);
        assertTrue(photo(first) instanceof BitmapDrawable);
        assertNotEquals(R.drawable.card_placeholder, shadowOf(photo(first)).getCreatedFromResId());

        String text = share(first, R.id.icard_item_code);
        for (String field : new String[]{"کتاب مرجع بازرسی جوش", "250000  تومان", "80%  تخفیف", "ST101"})
            assertTrue(text, text.contains(field));
        assertEquals(text, share(first, R.id.card_share_button));
        assertFalse(share(third, R.id.icard_item_code).contains("تخفیف"));
    }

    @Test
    public void aFailedLoadIsToldInTheStatusText() throws Exception {
        StubService.stop();
        try {
            ActivityStore store = TestSupport.start(ActivityStore.class);
            TextView status = store.findViewById(R.id.status);
            assertTrue(TestSupport.idleUntil(() -> store.getString(R.string.NetworkError).equals(status.getText().toString())));
            assertEquals(View.GONE, store.findViewById(R.id.progress).getVisibility());
            assertEquals(View.VISIBLE, status.getVisibility());
            FileDownloader.downloadIfMissing("store_2.png"); // a photo fails too: it may be asked again
            assertTrue(TestSupport.idleUntil(() -> !FileDownloader.pendingFiles.contains("store_2.png")));
        } finally {
            StubService.start();
        }
    }
}

/*
 * Robolectric tests check where the stub service's ads go: into the home screen's slider, into the
 * image folder and into the Ads table. They also check that a later start with the stub down fills
 * the slider from what was stored. Each start goes through the splash screen until two slider ads
 * are loaded. ActivityMain is then built from the intent the splash screen started. With no ads at
 * all, the slider is hidden and a placeholder view shows instead.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;

import com.daimajia.slider.library.SliderLayout;

import ir.lanmevik.app.welding_inspector.G;
import ir.lanmevik.app.welding_inspector.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import modules.FileDownloader;
import project.ActivityMain;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The web service's ads in the home screen's slider, and the stored ads when it is down. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * The base of the image URLs that the slider is expected to show.
     */
    private static final String IMAGES = "http://www.ads-host.example/WebService/";

    @Before
    public void setUp() throws Exception {
        StubService.ensureStarted();
        FileDownloader.pendingFiles.clear(); // kept for the process; each test has new folders
    }

    private static ActivityMain startToMain() throws Exception {
        SplashTest.launch(() -> G.sliderAds.size() == 2);
        Intent next = TestSupport.nextStarted();
        assertEquals(ActivityMain.class.getName(), next.getComponent().getClassName());
        return TestSupport.start(ActivityMain.class, next);
    }

    /** The slides' images as the slider cycles through three positions. */
    private static List<String> slides(ActivityMain main) {
        SliderLayout slider = main.findViewById(R.id.slider);
        assertEquals(View.VISIBLE, slider.getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.img_max_height).getVisibility());
        List<String> urls = new ArrayList<>();
        // Three steps over two slides make the slider wrap around, so the third URL repeats the
        // first.
        for (int i = 0; i < 3; i++) {
            urls.add(slider.getCurrentSlider().getUrl());
            slider.moveNextPosition(false);
        }
        return urls;
    }

    /**
     * Returns 0 when the query yields no row. The cursor is closed by try-with-resources.
     */
    private static int adsRows() {
        try (Cursor c = G.database.rawQuery("SELECT count(*) FROM Ads", null)) {
            return c.moveToFirst() ? c.getInt(0) : 0;
        }
    }

    @Test
    public void adsReachTheSliderTheImageFolderAndTheAdsTable() throws Exception {
        ActivityMain main = startToMain();
        assertEquals(Arrays.asList(IMAGES + "slide_1.png", IMAGES + "slide_2.png", IMAGES + "slide_1.png"), slides(main));
        SliderLayout slider = main.findViewById(R.id.slider);
        // Reset to the first slide before tapping, because slides() left the slider moved ahead.
        slider.setCurrentPosition(0, false);
        slider.getCurrentSlider().getView().performClick();
        // Tapping the first slide starts an intent carrying that ad's link.
        assertEquals("http://www.app-service.example/ads/course", TestSupport.nextStarted().getDataString());
        // The Ads table gets three rows although the slider shows two, and both slide images must
        // exist in G.imageDir.
        assertTrue(TestSupport.idleUntil(() -> adsRows() == 3 && new File(G.imageDir + "slide_1.png").exists()
                && new File(G.imageDir + "slide_2.png").exists()));
        // The temp folder is left empty once the image downloads are done.
        assertEquals(0, new File(G.tempDir).list().length);
    }

    @Test
    public void withoutSliderAdsThePlaceholderShows() throws Exception {
        // A fresh initApp leaves no slider ads, so the main screen hides the slider and shows
        // img_max_height instead.
        TestSupport.initApp(); // no ads loaded
        ActivityMain main = TestSupport.start(ActivityMain.class);
        assertEquals(View.GONE, main.findViewById(R.id.slider).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.img_max_height).getVisibility());
    }

    @Test
    public void aStartWithTheServiceDownShowsTheStoredAds() throws Exception {
        startToMain();
        // The first start must store all three ads before the stub is stopped. Otherwise the
        // offline start would have nothing stored to show.
        assertTrue(TestSupport.idleUntil(() -> adsRows() == 3));
        StubService.stop();
        try {
            ActivityMain main = startToMain();
            assertEquals(Arrays.asList(IMAGES + "slide_1.png", IMAGES + "slide_2.png", IMAGES + "slide_1.png"), slides(main));
        } finally {
            // The stub is restarted in finally so that a failed assertion does not leave it down
            // for later tests.
            StubService.start();
        }
    }
}

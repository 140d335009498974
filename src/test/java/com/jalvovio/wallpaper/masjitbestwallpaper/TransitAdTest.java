/*
 * Robolectric tests of the interstitial that the gallery shows as images are viewed. Each test
 * publishes a fresh remote config with nuggets22 set and starts the gallery undrawn. It then calls
 * the adapter's getView to count views and reads dialogs, show counts and the loaded AdManager ad.
 * The tests check the show schedule, refusal from another activity class, and when a resume
 * reloads the ad.
 */
package com.jalvovio.wallpaper.masjitbestwallpaper;

import static com.jalvovio.wallpaper.masjitbestwallpaper.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.Gallery;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class TransitAdTest {
    private ActivityController<discipline> controller;
    private discipline activity;

    /**
     * faiz 0 and above 2 replace the defaults of 5 and 10. Starting undrawn keeps the gallery's
     * own rendering from adding views before the test counts them.
     */
    @Before
    public void startWithAPreloadedGalleryAd() {
        sport config = config();
        config.faiz = 0;
        config.above = 2;
        config.nuggets22 = "3, 0, 2, 0, 1, 1000, admob, unit-t";
        publish(config);
        controller = launchUndrawn();
        activity = controller.get();
    }

    @Test
    public void galleryAdShowsAfterFaizPlusFiveViewsThenAfterAboveOnceReloaded() {
        // Traced: with faiz 0, five views show nothing and the sixth shows. After the resume, two
        // views leave the old dialog latest and the third shows a new one.
        assertTrue(colorful.isAdReady(activity));
        views(5);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        views(1);
        AlertDialog first = assertAdShown("unit-t");
        assertEquals(1, colorful.getShowCount(activity, setting("causal")));

        resumeAgain();
        views(2);
        assertSame(first, ShadowAlertDialog.getLatestAlertDialog());
        views(1);
        assertNotSame(first, assertAdShown("unit-t"));
        assertEquals(2, colorful.getShowCount(activity, setting("causal")));
    }

    @Test
    public void showFromAnotherActivityClassIsRefusedAndNotCounted() {
        drunk other = Robolectric.buildActivity(drunk.class).setup().get();
        colorful.showAd(other, 0, setting("causal"));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(0, colorful.getShowCount(activity, setting("causal")));
    }

    @Test
    public void resumeReloadsOnlyAnAdLoadedForAnotherPlacement() {
        // Instance identity tells whether resuming loaded a new ad.
        InterstitialAd preloaded = AdManager.adMobAdTransit;
        resumeAgain();
        assertSame(preloaded, AdManager.adMobAdTransit);
        colorful.transitPlacement = "elsewhere";
        resumeAgain();
        assertNotSame(preloaded, AdManager.adMobAdTransit);
        assertEquals(setting("causal"), colorful.transitPlacement);
    }

    /**
     * Idling runs the main-thread posts, such as the stub's load callback.
     */
    private void resumeAgain() {
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each getView call counts as one view; positions cycle through 0, 1 and 2.
     */
    private void views(int count) {
        Gallery gallery = activity.findViewById(R.id.classy);
        for (int i = 0; i < count; i++) {
            gallery.getAdapter().getView(i % 3, null, gallery);
        }
    }
}

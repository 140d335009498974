/*
 * Robolectric tests of drunk, the screen that pressing back on the gallery opens. Most tests reach
 * it through openExitScreen, which presses back on a launched discipline and builds drunk from the
 * intent that discipline started. The tests check the screen's texts and background, where each
 * image leads with and without a preferred store present, the share and close actions, the chain
 * ad set by nuggets41, and a start with no cached config.
 */
package com.jalvovio.wallpaper.masjitbestwallpaper;

import static com.jalvovio.wallpaper.masjitbestwallpaper.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.PopupMenu;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ExitScreenTest {
    /**
     * These are parallel arrays, so entry i of each belongs to the same tile: its image, its
     * label, its caption, the settings key of its app name and the settings key of its app id.
     */
    private static final int[] IMAGES = {R.id.akalpa, R.id.groove, R.id.dreamcast, R.id.texture, R.id.within, R.id.switches, R.id.sahib, R.id.piano};
    private static final int[] LABELS = {R.id.lasers, R.id.gandhar, R.id.moderators, R.id.lighter, R.id.perry, R.id.stripped, R.id.articles, R.id.zebra};
    private static final int[] CAPTIONS = {R.id.yadumani, R.id.influences, R.id.policy, R.id.theory, R.id.assorted, R.id.enjoys, R.id.maid, R.id.agrees};
    private static final String[] APP_NAMES = {"hangs", "sumanta", "clarence", "reviewing", "lutheran", "begun", "ultrasound", "lick"};
    private static final String[] APP_IDS = {"tone", "bath", "abhayaprada", "breaks", "ambassador", "venezuela", "bullying", "gomez"};

    @Before
    public void emptyRemote() {
        clearRemote();
    }

    @Test
    public void backOnTheGalleryOpensTheExitScreen() {
        drunk exit = openExitScreen();
        assertEquals(setting("entered"), ((TextView) exit.findViewById(R.id.noticeable)).getText().toString());
        for (int i = 0; i < LABELS.length; i++) {
            assertEquals(setting("theatrical"), ((TextView) exit.findViewById(LABELS[i])).getText().toString());
            assertFalse(setting(APP_NAMES[i]).isEmpty());
            assertEquals(setting(APP_NAMES[i]), ((TextView) exit.findViewById(CAPTIONS[i])).getText().toString());
        }
        // The background must be plain black and the options menu must hold the share item.
        assertEquals(Color.BLACK, ((ColorDrawable) exit.findViewById(R.id.mainLL).getBackground()).getColor());
        assertNotNull(shadowOf(exit).getOptionsMenu().findItem(R.id.action_share));
    }

    @Test
    public void imageOpensItsAppInThePreferredStore() {
        drunk exit = openExitScreen();
        // This registers an activity setting("busy") + ".Details" that handles ACTION_VIEW for the
        // scheme of setting("hague"). The first image's click then resolves to that component,
        // with data setting("hague") followed by the first app id.
        String store = setting("busy");
        ComponentName details = new ComponentName(store, store + ".Details");
        shadowOf(exit.getPackageManager()).addActivityIfNotPresent(details);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme(Uri.parse(setting("hague")).getScheme());
        shadowOf(exit.getPackageManager()).addIntentFilterForActivity(details, filter);

        exit.findViewById(R.id.akalpa).performClick();
        Intent opened = shadowOf(exit).getNextStartedActivity();
        assertEquals(details, opened.getComponent());
        assertEquals(Uri.parse(setting("hague") + setting("tone")), opened.getData());
    }

    @Test
    public void withoutTheStoreEachImageOpensItsOwnLink() {
        drunk exit = openExitScreen();
        // Without such an activity each image sends a plain ACTION_VIEW with no component and the
        // setting("gloucester") link to its own app id. getNextStartedActivity consumes each
        // intent, so every iteration reads its own click.
        for (int i = 0; i < IMAGES.length; i++) {
            exit.findViewById(IMAGES[i]).performClick();
            Intent opened = shadowOf(exit).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertNull(opened.getComponent());
            assertEquals(Uri.parse(setting("gloucester") + setting(APP_IDS[i])), opened.getData());
        }
    }

    @Test
    public void shareSendsTheAppLinkAndExitCloses() {
        drunk exit = openExitScreen();
        // The PopupMenu serves only to build a MenuItem with id action_share to hand to
        // onOptionsItemSelected.
        exit.onOptionsItemSelected(new PopupMenu(exit, exit.findViewById(R.id.hostile)).getMenu().add(0, R.id.action_share, 0, ""));
        Intent shared = shadowOf(exit).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertEquals(setting("waveform"), shared.getType());
        assertEquals(setting("gloucester") + exit.getPackageName(), shared.getStringExtra(Intent.EXTRA_TEXT));

        // The R.id.hostile view closes the screen.
        exit.findViewById(R.id.hostile).performClick();
        assertTrue(exit.isFinishing());
    }

    @Test
    public void nuggets41GatesAChainAdThatWaitsForTheForwardedResult() {
        // nuggets41 gates the exit screen's ad. With a 300 ms second field, teenager is started
        // first and no dialog exists until drunk receives the forwarded result. The show is then
        // counted under setting("caledonia").
        sport config = config();
        config.nuggets41 = "3, 300, 2, 0, 1, 1000, admob, unit-x";
        publish(config);
        drunk exit = openExitScreen();
        ShadowActivity.IntentForResult started = shadowOf(exit).getNextStartedActivityForResult();
        assertEquals(teenager.class.getName(), started.intent.getComponent().getClassName());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        shadowOf(exit).receiveResult(started.intent, Activity.RESULT_OK, new Intent());
        assertAdShown("unit-x");
        assertEquals(1, colorful.getShowCount(exit, setting("caledonia")));
    }

    @Test
    public void debugModeNamesAUnityKeyWithoutPlacementOnTheExitScreen() {
        // shifting equal to setting("suman") turns on debug mode. A unity key with no '#' then
        // gives the setting("workbook") toast instead of an ad.
        launch();
        sport config = config();
        config.shifting = setting("suman");
        config.nuggets41 = "3, 0, 2, 0, 1, 1000, unity, game-without-placement";
        publish(config);
        openExitScreen();
        assertFalse(setting("workbook").isEmpty());
        assertEquals(setting("workbook"), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void exitScreenStartsWithoutACachedConfig() {
        // After one launch the cached config under "potassium" is removed. drunk, built without an
        // intent, must still start, stay open and start no activity.
        launch();
        prefs().edit().remove("potassium").commit();
        drunk exit = Robolectric.buildActivity(drunk.class).setup().get();
        assertFalse(exit.isFinishing());
        assertNull(shadowOf(exit).getNextStartedActivity());
    }

    /**
     * Back on the gallery must finish it and start drunk. The started intent is passed to the
     * builder, so drunk receives whatever the gallery put in it.
     */
    private drunk openExitScreen() {
        discipline gallery = launch();
        gallery.onBackPressed();
        assertTrue(gallery.isFinishing());
        Intent opened = shadowOf(gallery).getNextStartedActivity();
        assertEquals(drunk.class.getName(), opened.getComponent().getClassName());
        return Robolectric.buildActivity(drunk.class, opened).setup().get();
    }
}

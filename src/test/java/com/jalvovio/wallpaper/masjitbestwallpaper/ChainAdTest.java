/*
 * Robolectric tests of the chain ad that a published config's nuggets21 string sets up for the
 * gallery activity discipline. Each test starts from an empty remote, publishes a config whose
 * nuggets21 holds eight comma-separated fields ending in a network name and a unit key, launches
 * discipline, and checks the dialog or toast shown and the show and click counts read through
 * colorful. Launches within one test share the stored counts, which lets the limit test see its
 * earlier shows and clicks.
 */
package com.jalvovio.wallpaper.masjitbestwallpaper;

import static com.jalvovio.wallpaper.masjitbestwallpaper.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.ViewGroup;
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
public class ChainAdTest {

    @Before
    public void emptyRemote() {
        clearRemote();
    }

    @Test
    public void admobChainAdShowsAtStartAndCountsTheShowAndItsClick() {
        // A show and a click are each counted under two placement names, setting("approves") and
        // setting("encarta"). The click on the positive button reaches the counters only after the
        // main looper is idled.
        publish(chain("3, 0, 2, 0, 1, 1000, admob, unit-a"));
        discipline activity = launch();
        AlertDialog ad = assertAdShown("unit-a");
        assertEquals(1, colorful.getShowCount(activity, setting("approves")));
        assertEquals(1, colorful.getShowCount(activity, setting("encarta")));
        ad.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, colorful.getClickCount(activity, setting("approves")));
        assertEquals(1, colorful.getClickCount(activity, setting("encarta")));
    }

    @Test
    public void facebookChainAdShowsFromItsLoadWithoutAShowCountAndCountsItsClick() {
        // With facebook the ad appears from its load, so no show is counted, but the click still
        // counts under setting("approves").
        publish(chain("3, 0, 2, 0, 1, 1000, facebook, fb-a"));
        discipline activity = launch();
        AlertDialog ad = assertAdShown("fb-a");
        assertEquals(0, colorful.getShowCount(activity, setting("approves")));
        ad.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, colorful.getClickCount(activity, setting("approves")));
    }

    @Test
    public void unityChainAdShowsOnceReadyAndCountsItsCompletedFinish() {
        // The text after '#' turns up in the toast "Ad video". The finished video counts as one
        // click, with no button pressed.
        publish(chain("3, 0, 2, 0, 1, 1000, unity, game-1#video"));
        discipline activity = launch();
        assertEquals("Ad video", ShadowToast.getTextOfLatestToast());
        assertEquals(1, colorful.getClickCount(activity, setting("approves")));
    }

    @Test
    public void dailyShowAndClickLimitsStopTheAd() {
        // The first config allows one show, so the second launch leaves the first dialog as the
        // latest. The second config allows one click, so after unit-b is clicked a further launch
        // shows nothing new. The first field caps shows and the third caps clicks.
        publish(chain("1, 0, 5, 0, 1, 1000, admob, unit-a"));
        launch();
        AlertDialog first = assertAdShown("unit-a");
        launch();
        assertSame(first, ShadowAlertDialog.getLatestAlertDialog());

        publish(chain("5, 0, 1, 0, 1, 1000, admob, unit-b"));
        launch();
        assertAdShown("unit-b").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog clicked = ShadowAlertDialog.getLatestAlertDialog();
        launch();
        assertSame(clicked, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void malformedNuggetsShowNothing() {
        // Each nugget breaks one rule: only seven fields, a non-number in the first or fourth
        // field, or an empty sixth field. None of the four launches may show a dialog.
        publish(chain("3, 0, 2, 0, 1, 1000, admob"));
        launch();
        publish(chain("x, 0, 2, 0, 1, 1000, admob, unit-a"));
        launch();
        publish(chain("3, 0, 2, x, 1, 1000, admob, unit-a"));
        launch();
        publish(chain("3, 0, 2, 0, 1, , admob, unit-a"));
        launch();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void startIntervalAndLimitRuleCountsEveryCall() {
        // Worked case for start 2 and interval 3: calls 1 and 2 are skipped, then every third call
        // shows, giving true on calls 3, 6 and 9. A separate placement with limit 0 refuses even
        // its first call.
        discipline activity = launch();
        StringBuilder shown = new StringBuilder();
        for (int call = 1; call <= 9; call++) {
            shown.append(colorful.shouldShowAd(activity, "rule", 2, 3, 1000) ? 'x' : '-');
        }
        assertEquals("--x--x--x", shown.toString());
        assertFalse(colorful.shouldShowAd(activity, "limit", 0, 1, 0));
    }

    @Test
    public void positiveDelayShowsTeenagerFirstAndTheAdWhenItReturns() {
        // A second field of 400 ms starts teenager for a result instead of showing the ad.
        // Teenager is still open after 300 ms and has finished by 500 ms, with RESULT_OK and a
        // setting("counters") extra. Only when discipline receives that result does the dialog
        // appear.
        publish(chain("3, 400, 2, 0, 1, 1000, admob, unit-a"));
        discipline activity = launch();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(teenager.class.getName(), started.intent.getComponent().getClassName());

        teenager screen = Robolectric.buildActivity(teenager.class, started.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertFalse(screen.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(shadowOf(screen).getResultIntent().hasExtra(setting("counters")));

        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        assertAdShown("unit-a");
    }

    @Test
    public void teenagerWithoutExtrasShowsNoTextAndStays() {
        // Started without extras, teenager shows empty text and does not finish even after a
        // minute.
        teenager screen = Robolectric.buildActivity(teenager.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertFalse(screen.isFinishing());
        ViewGroup content = screen.findViewById(android.R.id.content);
        assertEquals("", ((TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getText().toString());
    }

    /**
     * The default config from config(), with only nuggets21 replaced.
     */
    private static sport chain(String nuggets21) {
        sport config = config();
        config.nuggets21 = nuggets21;
        return config;
    }
}

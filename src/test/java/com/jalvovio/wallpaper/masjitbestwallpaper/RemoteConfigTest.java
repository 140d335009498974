/*
 * Robolectric tests of how the gallery start fetches, caches and applies the remote config. The
 * remote root holds a salons record whose shubhankar stamp and praful config are compared with the
 * cached stamp "verona" and the Gson text "potassium". Each test starts from an empty remote,
 * publishes a stamp and config, launches discipline, and checks the cache and whether the unit-a
 * dialog appears.
 */
package com.jalvovio.wallpaper.masjitbestwallpaper;

import static com.jalvovio.wallpaper.masjitbestwallpaper.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {
    private static final String AD = "3, 0, 2, 0, 1, 1000, admob, unit-a";
    /**
     * This is the database root, which readRemote reads back whole.
     */
    private final DatabaseReference remote = FirebaseDatabase.getInstance().getReference("");

    @Before
    public void emptyRemote() {
        clearRemote();
    }

    @Test
    public void firstRunCachesAndUploadsTheDefaultConfigAndShowsNoAd() {
        // With an empty remote, the first launch uploads a positive stamp and the default config
        // and caches both. The default nuggets21 is empty, so no ad shows.
        launch();
        salons uploaded = readRemote();
        assertNotNull(uploaded);
        assertTrue(uploaded.shubhankar > 0);
        assertEquals(uploaded.shubhankar, prefs().getLong("verona", 0));
        assertEquals(new Gson().toJson(uploaded.praful), prefs().getString("potassium", ""));
        assertEquals("", uploaded.praful.nuggets21);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void newerRemoteConfigIsDownloadedAndApplied() {
        publish(NEWER, withAd());
        launch();
        assertEquals(NEWER, prefs().getLong("verona", 0));
        assertEquals(AD, new Gson().fromJson(prefs().getString("potassium", ""), sport.class).nuggets21);
        assertAdShown("unit-a");
    }

    @Test
    public void equalStampOrStamp999KeepsTheCache() {
        launch();
        String cached = prefs().getString("potassium", "");
        long stamp = prefs().getLong("verona", 0);
        remote.child("praful").setValue(withAd());
        launch();
        publish(999, withAd());
        launch();
        assertEquals(cached, prefs().getString("potassium", ""));
        assertEquals(stamp, prefs().getLong("verona", 0));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void withoutNetworkTheCacheIsAppliedWhenNotOlderThanTheBundledStamp() {
        // Offline, a cache stored from NEWER is still applied and shows a new dialog. In the next
        // test a cache from stamp 1 is not applied, so the latest dialog stays the online one.
        publish(NEWER, withAd());
        launch();
        AlertDialog online = assertAdShown("unit-a");
        offline();
        launch();
        assertNotSame(online, assertAdShown("unit-a"));
    }

    @Test
    public void withoutNetworkAnOlderCacheIsNotApplied() {
        publish(1, withAd());
        launch();
        AlertDialog online = assertAdShown("unit-a");
        offline();
        launch();
        assertSame(online, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void drawAboveCorrectingTurnsAdsOffForTheRun() {
        sport config = withAd();
        // A correcting value of 0 stores false under "afternoon" and shows no ad.
        config.correcting = 0;
        publish(NEWER, config);
        launch();
        assertFalse(prefs().getBoolean("afternoon", true));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void shiftingEqualToSumanSetsBouvetAndShowsNoAd() {
        // The first launch caches the default config. The published shifting equal to
        // setting("suman") then stores true under "bouvet" and suppresses the ad.
        launch();
        sport config = withAd();
        config.shifting = setting("suman");
        publish(NEWER, config);
        launch();
        assertTrue(prefs().getBoolean("bouvet", false));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    private static sport withAd() {
        sport config = config();
        config.nuggets21 = AD;
        return config;
    }

    /**
     * With a null active network, the offline launches see no connection.
     */
    private static void offline() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    /**
     * The one-element array carries the value out of the anonymous listener. Idling the main
     * looper delivers the single-value callback, and a cancelled read leaves null.
     */
    private salons readRemote() {
        salons[] read = new salons[1];
        remote.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                read[0] = snapshot.getValue(salons.class);
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        return read[0];
    }
}

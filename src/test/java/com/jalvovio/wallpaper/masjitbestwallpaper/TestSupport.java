package com.jalvovio.wallpaper.masjitbestwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** Shared steps: the config's owner publishing a remote config, a user starting the app. */
final class TestSupport {
    static final long NEWER = 1_000_000;
    private static long published = NEWER;

    /** A remote config with ads left on; the caller fills in the nuggets it needs. */
    static sport config() {
        sport config = new sport();
        config.correcting = 100;
        config.faiz = 5;
        config.above = 10;
        config.shifting = "normal";
        return config;
    }

    /** The remote as it is before anything was written to it. */
    static void clearRemote() {
        FirebaseDatabase.getInstance().getReference("").setValue(null);
    }

    static void publish(long stamp, sport config) {
        salons remote = new salons();
        remote.shubhankar = stamp;
        remote.praful = config;
        FirebaseDatabase.getInstance().getReference("").setValue(remote);
    }

    /** Publishes under a stamp that no earlier start has cached, so the next start downloads it. */
    static void publish(sport config) {
        publish(++published, config);
    }

    static discipline launch() {
        return Robolectric.buildActivity(discipline.class).setup().get();
    }

    /** Starts the gallery without drawing it, so that the gallery has made no views yet. */
    static ActivityController<discipline> launchUndrawn() {
        ActivityController<discipline> controller = Robolectric.buildActivity(discipline.class).create().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    static AlertDialog assertAdShown(String unit) {
        AlertDialog ad = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(ad.isShowing());
        assertEquals("Ad " + unit, ((TextView) ad.findViewById(android.R.id.message)).getText().toString());
        return ad;
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("whisky", 0);
    }

    /** A value of the bundled settings, read as the app stored it. */
    static String setting(String key) {
        return prefs().getString(key, "");
    }
}

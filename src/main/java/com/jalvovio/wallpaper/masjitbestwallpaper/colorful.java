/*
 * Static facade over AdManager for the activities: each member is one call into AdManager.
 * violate remembers the placement of the last transit load, so that discipline.onResume can tell
 * whether the preloaded ad belongs to the gallery.
 */
package com.jalvovio.wallpaper.masjitbestwallpaper;

import android.app.Activity;
import android.content.Intent;

public class colorful {
    static String violate = "";

    public static void sandwiches(Activity activity) {
        AdManager.init(activity);
    }

    public static void floods(String network) {
        AdManager.setNetworkType(network);
    }

    public static long arden(Activity activity, String placement) {
        return AdManager.getMafiaCount(activity, placement);
    }

    public static long samudrasen(Activity activity, String placement) {
        return AdManager.getSummaryCount(activity, placement);
    }

    public static boolean multimedia(Activity activity, String placement, long start, long interval, long limit) {
        return AdManager.shouldShowAd(activity, placement, start, interval, limit);
    }

    public static void chain(String key, Activity activity, long delay, String placement) {
        AdManager.loadAdChain(key, activity, delay, placement);
    }

    public static void transit(String key, Activity activity, String placement) {
        violate = placement;
        AdManager.loadAdTransit(key, activity, placement);
    }

    public static void urology(Activity activity, long delay, String placement) {
        AdManager.showAd(activity, delay, placement);
    }

    public static boolean ilamparidhi(Activity activity) {
        return AdManager.isAdReady(activity);
    }

    public static void trilogy(Activity activity) {
        AdManager.destroyAd(activity);
    }

    public static void schooling(int requestCode, int resultCode, Intent data) {
        AdManager.onActivityResult(requestCode, resultCode, data);
    }
}

/*
 * Static facade over AdManager for the activities: each member is one call into AdManager.
 * transitPlacement remembers the placement of the last transit load, so that discipline.onResume
 * can tell whether the preloaded ad belongs to the gallery.
 */
package com.jalvovio.wallpaper.masjitbestwallpaper;

import android.app.Activity;
import android.content.Intent;

public class colorful {
    static String transitPlacement = "";

    public static void init(Activity activity) {
        AdManager.init(activity);
    }

    public static void setNetworkType(String network) {
        AdManager.setNetworkType(network);
    }

    public static long getShowCount(Activity activity, String placement) {
        return AdManager.getShowCount(activity, placement);
    }

    public static long getClickCount(Activity activity, String placement) {
        return AdManager.getClickCount(activity, placement);
    }

    public static boolean shouldShowAd(Activity activity, String placement, long start, long interval, long limit) {
        return AdManager.shouldShowAd(activity, placement, start, interval, limit);
    }

    public static void chain(String key, Activity activity, long delay, String placement) {
        AdManager.loadAdChain(key, activity, delay, placement);
    }

    public static void transit(String key, Activity activity, String placement) {
        transitPlacement = placement;
        AdManager.loadAdTransit(key, activity, placement);
    }

    public static void showAd(Activity activity, long delay, String placement) {
        AdManager.showAd(activity, delay, placement);
    }

    public static boolean isAdReady(Activity activity) {
        return AdManager.isAdReady(activity);
    }

    public static void destroyAd(Activity activity) {
        AdManager.destroyAd(activity);
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        AdManager.onActivityResult(requestCode, resultCode, data);
    }
}

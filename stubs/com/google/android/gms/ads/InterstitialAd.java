/*
 * Stand-in for the Google Mobile Ads SDK's InterstitialAd, which no registry here serves. Loading
 * answers on the main thread: onAdLoaded, or onAdFailedToLoad(1, an invalid request) when no ad
 * unit id was set. show() opens the ad as a dialog naming its unit (onAdOpened); its Open button
 * is the ad's click (onAdLeftApplication), and closing it reports onAdClosed.
 */
package com.google.android.gms.ads;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {
    private final Context context;
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                listener.onAdFailedToLoad(1);
            } else {
                loaded = true;
                listener.onAdLoaded();
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        new AlertDialog.Builder(context)
                .setMessage("Ad " + adUnitId)
                .setPositiveButton("Open", (dialog, which) -> listener.onAdLeftApplication())
                .setOnDismissListener(dialog -> listener.onAdClosed())
                .show();
        listener.onAdOpened();
    }
}

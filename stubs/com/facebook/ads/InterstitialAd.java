/*
 * Stand-in for the Facebook Audience Network SDK's InterstitialAd, which no registry here serves.
 * loadAd answers on the main thread: onAdLoaded, or onError when the placement id is empty.
 * show() displays a loaded ad as a dialog naming its placement (onInterstitialDisplayed); its Open
 * button is the ad's click (onAdClicked), closing it reports onInterstitialDismissed. destroy()
 * unloads it.
 */
package com.facebook.ads;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private final Context context;
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (placementId == null || placementId.isEmpty()) {
                listener.onError(this, new AdError("No placement id"));
            } else {
                loaded = true;
                listener.onAdLoaded(this);
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        new AlertDialog.Builder(context)
                .setMessage("Ad " + placementId)
                .setPositiveButton("Open", (dialog, which) -> listener.onAdClicked(this))
                .setOnDismissListener(dialog -> listener.onInterstitialDismissed(this))
                .show();
        listener.onInterstitialDisplayed(this);
        listener.onLoggingImpression(this);
        return true;
    }

    public void destroy() {
        loaded = false;
    }
}

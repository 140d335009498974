/*
 * Stand-in for the Unity Ads SDK, which no registry here serves. isReady remembers each placement
 * that the app asks about; initialize makes those placements ready and tells its listener so on
 * the main thread. show() plays a ready placement (a toast naming it) and reports onUnityAdsStart
 * and onUnityAdsFinish COMPLETED to the listener that made it ready; a placement that is not ready
 * reports onUnityAdsError to the last listener given.
 */
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.util.LinkedHashMap;
import java.util.Map;

public final class UnityAds {
    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { SHOW_ERROR }

    private static final Map<String, IUnityAdsListener> placements = new LinkedHashMap<>();
    private static IUnityAdsListener lastListener;

    public static boolean isReady(String placementId) {
        placements.putIfAbsent(placementId, null);
        return placements.get(placementId) != null;
    }

    public static void initialize(Activity activity, String gameId, IUnityAdsListener listener, boolean testMode) {
        lastListener = listener;
        Handler main = new Handler(Looper.getMainLooper());
        for (Map.Entry<String, IUnityAdsListener> placement : placements.entrySet()) {
            if (placement.getValue() == null) {
                placement.setValue(listener);
                String placementId = placement.getKey();
                main.post(() -> listener.onUnityAdsReady(placementId));
            }
        }
    }

    public static void show(Activity activity, String placementId) {
        IUnityAdsListener listener = placements.get(placementId);
        if (listener == null) {
            if (lastListener != null) {
                lastListener.onUnityAdsError(UnityAdsError.SHOW_ERROR, "Placement " + placementId + " is not ready");
            }
            return;
        }
        Toast.makeText(activity, "Ad " + placementId, Toast.LENGTH_SHORT).show();
        listener.onUnityAdsStart(placementId);
        listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
    }
}

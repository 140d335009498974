/*
 * Runs full-screen ads from one of three networks (AdMob, Facebook Audience Network or Unity Ads)
 * and keeps per-day show and click counters in the "whisky" SharedPreferences file. init reads the
 * network identifiers and the request code from that file once, and setNetworkType picks which of
 * them is active; both must run before any load, show or destroy call. Two paths share the static
 * state: loadAdChain shows its ad as soon as it loads, while loadAdTransit only preloads, so that
 * isAdReady can check it and showAd can display it later. Either show can first start the teenager
 * activity, and then onActivityResult finishes the show through showLoadedAd, which uses showNow
 * to pick between the two ads.
 */
package com.jalvovio.wallpaper.masjitbestwallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.sql.Date;

/**
 * All state is static, so there is one chain ad and one transit ad per process, and each new load
 * replaces the previous instance and overwrites the shared activity references.
 */
public class AdManager {

    /**
     * AdMob ad preloaded by loadAdTransit, checked by isAdReady and shown by showLoadedAd when
     * showNow is false.
     */
    public static com.google.android.gms.ads.InterstitialAd adMobAdTransit;
    /**
     * Facebook ad preloaded by loadAdTransit, which is the transit counterpart of facebookAdChain.
     */
    private static InterstitialAd facebookAd;
    /**
     * Activity that made the most recent load; isAdReady and showAd compare its class name with
     * the caller's, and the Unity shows run on it.
     */
    private static Activity adActivity;
    /**
     * Unity placement parsed from the transit key; isAdReady checks it and showLoadedAd shows it
     * when showNow is false.
     */
    public static String unityPlacementTransit = "";
    /**
     * Unity placement parsed from the chain key; it is cleared by isAdReady's Unity branch.
     */
    public static String unityPlacement = "";
    public static String unityGameIdTransit = "";
    public static String unityGameId = "";

    /**
     * Text from the preferences file that is appended to logged error messages.
     */
    private static String errorSuffix;
    private static String defaultCount;
    private static String emptyString;
    /**
     * Request code used to start the teenager activity; onActivityResult only acts on results that
     * carry this code.
     */
    private static int requestCode;
    private static SharedPreferences prefs;
    /**
     * Lower-cased network name that every branch compares with the three stored identifiers; it
     * stays null until setNetworkType runs.
     */
    private static String networkType;
    private static Context appContext;
    /**
     * Context for toasts raised from load callbacks, set to the loading activity.
     */
    private static Context toastContext;
    private static Activity currentActivity;
    /**
     * Number of load calls made so far; isAdReady returns false while it is zero.
     */
    private static int loadCount;
    private static String facebookNetwork;
    private static String adMobNetwork;
    private static String unityNetwork;
    /**
     * Placement key of the latest transit load, used to build click-counter keys in the transit
     * callbacks.
     */
    public static String transitAdKey;
    public static String currentPlacement;
    private static String dateSeparator;
    private static AdRequest adRequest;
    private static InterstitialAd facebookAdChain;
    private static com.google.android.gms.ads.InterstitialAd adMobAd;
    /**
     * Placement key of the latest chain load; a click on an older chain ad is counted under
     * whichever key is current.
     */
    public static String chainAdKey;
    public static String lastPlacement;
    /**
     * Set to true by showAdFromActivity and to false by showAd, so that a later showLoadedAd,
     * including one that onActivityResult reaches, shows the chain ad or the transit ad to match.
     */
    private static boolean showNow;

    /**
     * Lower-cases the name so that the equals checks against the stored identifiers match
     * regardless of the caller's case; a null argument throws NullPointerException.
     */
    public static void setNetworkType(String networkType) {
        AdManager.networkType = networkType.toLowerCase();
    }

    /**
     * Loads the shared settings from the "whisky" preferences; every key builder in this class
     * relies on emptyString and dateSeparator, which are assigned only here.
     */
    public static void init(Activity activity) {
        // facebookNetwork acts as the loaded-once marker, so later calls change nothing, not even
        // after the stored values change.
        if (facebookNetwork == null) {
            AdManager.prefs = activity.getSharedPreferences("whisky", Context.MODE_PRIVATE);
            loadCount = 0;
            emptyString = "";
            errorSuffix = prefs.getString("infos", emptyString);
            defaultCount = prefs.getString("attorneys", emptyString);
            // network identifiers are taken from the stored configuration
            facebookNetwork = prefs.getString("paresh", emptyString);
            adMobNetwork = prefs.getString("unstable", emptyString);
            unityNetwork = prefs.getString("mister", emptyString);
            // The stored request code falls back to the "attorneys" string; if neither is numeric,
            // parseInt throws NumberFormatException out of init.
            requestCode = Integer.parseInt(prefs.getString("prisoners", defaultCount));
            // java.sql.Date.toString gives yyyy-mm-dd, and removing this separator gives an
            // eight-digit day stamp that makes each counter key specific to the day.
            dateSeparator = "-";
        }
    }

    /**
     * Returns today's show count for a placement, read from "mafia" + day stamp + placement, which
     * showAd and showAdFromActivity increment; a placement with no shows today returns 0.
     */
    public static long getShowCount(Activity activity, String placement) {
        // The day comes from the device's default time zone, so counters roll over at local
        // midnight; this needs init to have run first, because otherwise the replace call gets a
        // null separator.
        String dt = new Date(System.currentTimeMillis()).toString();
        String mafiaPrefString = "mafia" + dt.replace(dateSeparator, emptyString) + placement;
        prefs = activity.getSharedPreferences("whisky", Context.MODE_PRIVATE);
        return prefs.getLong(mafiaPrefString, 0L);
    }

    /**
     * Returns today's click count for a placement from "summary" + day stamp + placement, the key
     * the click, leave-app and Unity finish callbacks increment.
     */
    public static long getClickCount(Activity activity, String placement) {
        String dt = new Date(System.currentTimeMillis()).toString();
        String summaryPrefString = "summary" + dt.replace(dateSeparator, emptyString) + placement;
        prefs = activity.getSharedPreferences("whisky", Context.MODE_PRIVATE);
        return prefs.getLong(summaryPrefString, 0L);
    }

    /**
     * Decides from stored counters whether a placement is due for an ad: it returns true on the
     * call numbered startPosition+1, then on every showInterval-th call after that, as long as the
     * stored "spanking" count stays below showLimit.
     */
    public static Boolean shouldShowAd(Activity activity, String placement, Long startPosition, Long showInterval, Long showLimit) {
        prefs = activity.getSharedPreferences("whisky", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();

        String callCountKey = "heaters" + placement;
        // The call counter is persisted before the test, so every call counts, whether or not it
        // returns true.
        Long callCount = prefs.getLong(callCountKey, 0L) + 1L;
        edit.putLong(callCountKey, callCount);
        edit.apply();

        prefs = activity.getSharedPreferences("whisky", Context.MODE_PRIVATE);
        // This count has no date in its key, so the limit applies across days; a missing value
        // reads as 0.
        Long shownSoFar = prefs.getLong("spanking" + placement, 0L);

        // Zero-based position after the start offset; with startPosition 2 and showInterval 3,
        // calls 3, 6 and 9 give 0, 3 and 6, so they pass, while calls 4 and 5 give 1 and 2 and
        // fail.
        Long atPosition = callCount - startPosition - 1L;
        // A showInterval of 0 throws ArithmeticException here, and a null Long argument throws on
        // unboxing.
        if (callCount > startPosition && atPosition % showInterval == 0 && shownSoFar < showLimit) {
            return true;
        }

        return false;
    }

    /**
     * Loads an interstitial on the active network and shows it as soon as it is ready; connection
     * is passed on to showAdFromActivity on the AdMob path, where a non-zero value shows the
     * teenager activity first.
     */
    public static void loadAdChain(final String key, final Activity activity, final Long connection, final String adKey) {
        prefs = activity.getSharedPreferences("whisky", Context.MODE_PRIVATE);
        try {
            adActivity = activity;
            toastContext = activity;
            chainAdKey = adKey;
            currentPlacement = adKey;
            // The load counter and the activity references are updated before the network is
            // known, so they change even when the load later fails.
            loadCount += 1;
            // If setNetworkType has not run, networkType is null, and the NullPointerException
            // ends in the catch at the end of the method.
            if (networkType.equals(adMobNetwork)) {
                adMobAd = new com.google.android.gms.ads.InterstitialAd(activity);
                adMobAd.setAdUnitId(key);
                adRequest = new AdRequest.Builder().build();
                adMobAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        if (AdManager.adMobAd != null) {
                            // A successful AdMob load goes through showAdFromActivity, which
                            // records the show and sets showNow so that showLoadedAd picks
                            // adMobAd.
                            showAdFromActivity(adActivity, connection, adKey);
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        System.out.println("" + errorCode + errorSuffix);
                        // The stored "bouvet" flag decides whether load errors, and every other
                        // error in this class, also appear as toasts besides the console or log
                        // output.
                        if (prefs.getBoolean("bouvet", false))
                            Toast.makeText(toastContext, "" + errorCode + errorSuffix, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onAdOpened() {
                    }

                    @Override
                    public void onAdLeftApplication() {
                        // Leaving the app from an AdMob ad is counted as a click: the placement's
                        // daily "summary" counter and the daily total counter both go up by one.
                        SharedPreferences.Editor edit = prefs.edit();
                        String dt = new Date(System.currentTimeMillis()).toString();
                        String summaryPrefString = "summary" + dt.replace(dateSeparator, emptyString) + chainAdKey;
                        edit.putLong(summaryPrefString, prefs.getLong(summaryPrefString, 0L) + 1L);
                        // The total counter uses the placement name stored under "encarta", so
                        // every click is also added to that name's daily count.
                        String summaryTotal = "summary" + dt.replace(dateSeparator, emptyString) + prefs.getString("encarta", emptyString);
                        edit.putLong(summaryTotal, prefs.getLong(summaryTotal, 0L) + 1L);
                        edit.apply();
                        prefs = adActivity.getSharedPreferences("whisky", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onAdClosed() {

                    }
                });
                adMobAd.loadAd(adRequest);
            } else if (networkType.equals(facebookNetwork)) {
                // A Facebook chain ad shows directly from its onAdLoaded, without going through
                // showAdFromActivity, so it does not increment the "mafia" show counters.
                facebookAdChain = new InterstitialAd(activity, key);
                facebookAdChain.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        System.out.println(adError.getErrorMessage());
                        if (prefs.getBoolean("bouvet", false))
                            Toast.makeText(toastContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {

                        // This null check only covers a reference that destroyAd has not cleared;
                        // destroyAd calls destroy but keeps the field.
                        if (facebookAdChain != null) facebookAdChain.show();
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        SharedPreferences.Editor edit = prefs.edit();
                        String dt = new Date(System.currentTimeMillis()).toString();
                        String summaryPrefString = "summary" + dt.replace(dateSeparator, emptyString) + chainAdKey;
                        edit.putLong(summaryPrefString, prefs.getLong(summaryPrefString, 0L) + 1L);
                        String summaryTotal = "summary" + dt.replace(dateSeparator, emptyString) + prefs.getString("encarta", emptyString);
                        edit.putLong(summaryTotal, prefs.getLong(summaryTotal, 0L) + 1L);
                        edit.apply();
                        prefs = adActivity.getSharedPreferences("whisky", Context.MODE_PRIVATE);
                    }
                });

                facebookAdChain.loadAd();
            } else if (networkType.equals(unityNetwork)) {
                // Unity keys are written as game id and placement separated by "#", and any other
                // number of parts leaves both fields empty.
                String[] ids = key.split("#");
                unityGameId = "";
                unityPlacement = "";
                if (ids.length == 2) {
                    unityGameId = ids[0];
                    unityPlacement = ids[1];
                    // When the placement is already ready, this path neither initializes nor shows
                    // anything.
                    if (!UnityAds.isReady(unityPlacement)) {
                        // Initializes Unity Ads with a listener that shows the chain placement
                        // once it is ready; the "bouvet" flag is also passed as the test-mode
                        // argument.
                        UnityAds.initialize(adActivity, unityGameId, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String s) {
                                // The ready callback can report other placements, so only the one
                                // parsed from this chain key is shown.
                                if (s.equals(unityPlacement))
                                    UnityAds.show(adActivity, unityPlacement);
                            }

                            @Override
                            public void onUnityAdsStart(String s) {

                            }

                            @Override
                            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                                // Completed and errored plays both add a click to the daily
                                // counters, and skipped plays add nothing.
                                if (finishState == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor edit = prefs.edit();
                                    String dt = new Date(System.currentTimeMillis()).toString();
                                    String summaryPrefString = "summary" + dt.replace(dateSeparator, emptyString) + chainAdKey;
                                    edit.putLong(summaryPrefString, prefs.getLong(summaryPrefString, 0L) + 1L);
                                    String summaryTotal = "summary" + dt.replace(dateSeparator, emptyString) + prefs.getString("encarta", emptyString);
                                    edit.putLong(summaryTotal, prefs.getLong(summaryTotal, 0L) + 1L);
                                    edit.apply();
                                    prefs = adActivity.getSharedPreferences("whisky", Context.MODE_PRIVATE);
                                } else if (finishState == UnityAds.FinishState.SKIPPED) {

                                } else if (finishState == UnityAds.FinishState.ERROR) {
                                    // Same counter update as for a completed play, keyed by the
                                    // current chainAdKey.
                                    SharedPreferences.Editor edit = prefs.edit();
                                    String dt = new Date(System.currentTimeMillis()).toString();
                                    String summaryPrefString = "summary" + dt.replace(dateSeparator, emptyString) + chainAdKey;
                                    edit.putLong(summaryPrefString, prefs.getLong(summaryPrefString, 0L) + 1L);
                                    String summaryTotal = "summary" + dt.replace(dateSeparator, emptyString) + prefs.getString("encarta", emptyString);
                                    edit.putLong(summaryTotal, prefs.getLong(summaryTotal, 0L) + 1L);
                                    edit.apply();
                                    prefs = adActivity.getSharedPreferences("whisky", Context.MODE_PRIVATE);
                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                                System.out.println(s);
                                if (prefs.getBoolean("bouvet", false))
                                    Toast.makeText(toastContext, s, Toast.LENGTH_LONG).show();
                            }
                        }, prefs.getBoolean("bouvet", false));
                    }
                } else {
                    // A malformed Unity key shows the "workbook" message when toasts are enabled;
                    // an unrecognized network falls through this method without any message.
                    if (prefs.getBoolean("bouvet", false))
                        Toast.makeText(toastContext, prefs.getString("workbook", emptyString), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {
            // Any exception from building or loading the ad, including a null networkType or a bad
            // ad unit id, is printed and, when enabled, shown as a toast.
            System.out.println(e.getMessage());
            if (prefs.getBoolean("bouvet", false))
                Toast.makeText(toastContext, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Preloads an interstitial on the active network without showing it, so that isAdReady can
     * poll it and showAd can display it later; it replaces any earlier transit ad.
     */
    public static void loadAdTransit(String key, Activity activity, final String adKey) {
        prefs = activity.getSharedPreferences("whisky", Context.MODE_PRIVATE);
        try {
            adActivity = activity;
            toastContext = activity;
            transitAdKey = adKey;
            currentPlacement = adKey;
            loadCount += 1;
            if (networkType.equals(adMobNetwork)) {
                adMobAdTransit = new com.google.android.gms.ads.InterstitialAd(activity);
                adMobAdTransit.setAdUnitId(key);
                adRequest = new AdRequest.Builder().build();
                // The load callback here is empty, because the AdMob transit ad waits for showAd
                // or onActivityResult to display it.
                adMobAdTransit.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {

                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        Log.e("hobbies", "" + errorCode + errorSuffix);
                        if (prefs.getBoolean("bouvet", false))
                            Toast.makeText(toastContext, "" + errorCode + errorSuffix, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onAdOpened() {

                    }

                    @Override
                    public void onAdLeftApplication() {
                        SharedPreferences.Editor edit = prefs.edit();
                        String dt = new Date(System.currentTimeMillis()).toString();
                        // Clicks on the transit ad are counted under transitAdKey, which a later
                        // transit load may already have replaced.
                        String summaryPrefString = "summary" + dt.replace(dateSeparator, emptyString) + transitAdKey;
                        edit.putLong(summaryPrefString, prefs.getLong(summaryPrefString, 0L) + 1L);
                        String summaryTotal = "summary" + dt.replace(dateSeparator, emptyString) + prefs.getString("encarta", emptyString);
                        edit.putLong(summaryTotal, prefs.getLong(summaryTotal, 0L) + 1L);
                        edit.apply();
                        prefs = adActivity.getSharedPreferences("whisky", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onAdClosed() {

                    }
                });
                adMobAdTransit.loadAd(adRequest);
            } else if (networkType.equals(facebookNetwork)) {
                // The Facebook transit ad is kept in facebookAd, which isAdReady checks through
                // isAdLoaded.
                facebookAd = new InterstitialAd(activity, key);
                facebookAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Log.e("hobbies", adError.getErrorMessage() + errorSuffix);
                        if (prefs.getBoolean("bouvet", false))
                            Toast.makeText(toastContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {

                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        SharedPreferences.Editor edit = prefs.edit();
                        String dt = new Date(System.currentTimeMillis()).toString();
                        String summaryPrefString = "summary" + dt.replace(dateSeparator, emptyString) + transitAdKey;
                        edit.putLong(summaryPrefString, prefs.getLong(summaryPrefString, 0L) + 1L);
                        String summaryTotal = "summary" + dt.replace(dateSeparator, emptyString) + prefs.getString("encarta", emptyString);
                        edit.putLong(summaryTotal, prefs.getLong(summaryTotal, 0L) + 1L);
                        edit.apply();
                        prefs = adActivity.getSharedPreferences("whisky", Context.MODE_PRIVATE);
                    }
                });

                facebookAd.loadAd();
            } else if (networkType.equals(unityNetwork)) {
                // Same "#" split as on the chain path, but a malformed key leaves the transit
                // fields empty with no message.
                String[] ids = key.split("#");
                unityGameIdTransit = "";
                unityPlacementTransit = "";
                if (ids.length == 2) {
                    unityGameIdTransit = ids[0];
                    unityPlacementTransit = ids[1];
                    // Unity is initialized only when the placement is not already ready, and its
                    // ready callback is empty, so nothing is shown until showLoadedAd runs.
                    if (!UnityAds.isReady(unityPlacementTransit)) {
                        UnityAds.initialize(adActivity, unityGameIdTransit, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String s) {

                            }

                            @Override
                            public void onUnityAdsStart(String s) {

                            }

                            @Override
                            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                                if (finishState == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor edit = prefs.edit();
                                    String dt = new Date(System.currentTimeMillis()).toString();
                                    String summaryPrefString = "summary" + dt.replace(dateSeparator, emptyString) + transitAdKey;
                                    edit.putLong(summaryPrefString, prefs.getLong(summaryPrefString, 0L) + 1L);
                                    String summaryTotal = "summary" + dt.replace(dateSeparator, emptyString) + prefs.getString("encarta", emptyString);
                                    edit.putLong(summaryTotal, prefs.getLong(summaryTotal, 0L) + 1L);
                                    edit.apply();
                                    prefs = adActivity.getSharedPreferences("whisky", Context.MODE_PRIVATE);
                                } else if (finishState == UnityAds.FinishState.SKIPPED) {

                                } else if (finishState == UnityAds.FinishState.ERROR) {
                                    SharedPreferences.Editor edit = prefs.edit();
                                    String dt = new Date(System.currentTimeMillis()).toString();
                                    String summaryPrefString = "summary" + dt.replace(dateSeparator, emptyString) + transitAdKey;
                                    edit.putLong(summaryPrefString, prefs.getLong(summaryPrefString, 0L) + 1L);
                                    String summaryTotal = "summary" + dt.replace(dateSeparator, emptyString) + prefs.getString("encarta", emptyString);
                                    edit.putLong(summaryTotal, prefs.getLong(summaryTotal, 0L) + 1L);
                                    edit.apply();
                                    prefs = adActivity.getSharedPreferences("whisky", Context.MODE_PRIVATE);
                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                                System.out.println(s);
                                if (prefs.getBoolean("bouvet", false))
                                    Toast.makeText(toastContext, s, Toast.LENGTH_LONG).show();
                            }
                        }, prefs.getBoolean("bouvet", false));

                    }
                }
            } else {
                // This local preferences object hides the static field; it is read from
                // toastContext and is only used to show the unknown-network message.
                SharedPreferences prefs = toastContext.getSharedPreferences("whisky", Context.MODE_PRIVATE);
                if (prefs.getBoolean("bouvet", false))
                    Toast.makeText(toastContext, prefs.getString("workbook", emptyString), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            System.out.println(e.getMessage());
            Log.e("hobbies", "" + e.getMessage() + errorSuffix);
            if (prefs.getBoolean("bouvet", false))
                Toast.makeText(toastContext, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Reports whether the transit ad can be shown in the given activity; it needs at least one
     * load, the same activity class as that load, and a network that reports the ad as loaded.
     */
    public static boolean isAdReady(Activity activity) {
        boolean result;
        if (adActivity == null) {
            return false;
        }

        if (activity == null) {
            return false;
        }
        prefs = activity.getSharedPreferences("whisky", Context.MODE_PRIVATE);
        // Activities are matched by class name, not by instance, so a newer instance of the same
        // screen also passes.
        if (!adActivity.getLocalClassName().equals(activity.getLocalClassName())) {
            return false;
        }
        try {
            // Only the transit instances are checked below, so a load made only through
            // loadAdChain cannot make this return true except on Unity, where readiness is tracked
            // per placement.
            if (loadCount == 0) return false;
            if (networkType.equals(adMobNetwork)) {
                if (adMobAdTransit == null) return false;
                result = adMobAdTransit.isLoaded();
            } else if (networkType.equals(facebookNetwork)) {
                if (facebookAd == null) return false;
                result = facebookAd.isAdLoaded();
            } else if (networkType.equals(unityNetwork)) {
                // Checking readiness clears the chain game id and placement, so a later chain show
                // on Unity uses an empty placement.
                unityGameId = "";
                unityPlacement = "";
                result = UnityAds.isReady(unityPlacementTransit);
            } else {
                if (prefs.getBoolean("bouvet", false))
                    Toast.makeText(appContext, prefs.getString("workbook", emptyString), Toast.LENGTH_LONG).show();
                result = false;
            }
            return result;
        } catch (Exception e) {
            Log.e("hobbies", e.getMessage() + errorSuffix);
            if (prefs.getBoolean("bouvet", false))
                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
            return false;
        }
    }

    /**
     * Shows the preloaded transit ad: it records the show, then either displays the ad directly
     * or, when connection is non-zero, first starts the teenager activity and leaves the display
     * to onActivityResult.
     */
    public static void showAd(Activity activity, long connection, final String adKey) {
        prefs = activity.getSharedPreferences("whisky", Context.MODE_PRIVATE);
        // Sets showNow to false before anything can fail, so both the direct path and the deferred
        // path pick the transit ad.
        showNow = false;
        try {
            currentActivity = activity;
            appContext = activity.getApplicationContext();
            // If no load has happened, adActivity is null, and the exception is caught and logged;
            // a different activity class shows the "brentwood" message and returns without
            // counting a show.
            if (!adActivity.getLocalClassName().equals(currentActivity.getLocalClassName())) {
                if (prefs.getBoolean("bouvet", false))
                    Toast.makeText(appContext, prefs.getString("brentwood", emptyString), Toast.LENGTH_LONG).show();
                return;
            }
            lastPlacement = adKey;
            SharedPreferences.Editor edit = prefs.edit();
            String dt = new Date(System.currentTimeMillis()).toString();
            // Counts the show under "mafia" + day stamp + placement and under the "encarta" total,
            // both before the ad is actually displayed.
            String mafiaPrefString = "mafia" + dt.replace(dateSeparator, emptyString) + adKey;
            edit.putLong(mafiaPrefString, prefs.getLong(mafiaPrefString, 0L) + 1L);
            String mafiaTotal = "mafia" + dt.replace(dateSeparator, emptyString) + prefs.getString("encarta", emptyString);
            edit.putLong(mafiaTotal, prefs.getLong(mafiaTotal, 0L) + 1L);
            edit.apply();
            prefs = activity.getSharedPreferences("whisky", Context.MODE_PRIVATE);
            // A non-zero connection value is passed to the teenager activity together with the
            // stored "journalism" string.
            if (connection != 0) {
                Intent intent = new Intent(appContext, teenager.class);
                intent.putExtra("connection", connection);
                intent.putExtra("journalism", prefs.getString("journalism", emptyString));
                // The ad appears only if onActivityResult later receives this request code
                // together with RESULT_OK.
                currentActivity.startActivityForResult(intent, requestCode);
            } else {
                showLoadedAd();
            }
        } catch (Exception e) {
            Log.e("hobbies", "" + e.getMessage() + errorSuffix);
            if (prefs.getBoolean("bouvet", false))
                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Chain counterpart of showAd, called from the AdMob chain load; it does not check the
     * activity class, and it launches from adActivity rather than from the caller.
     */
    public static void showAdFromActivity(Activity activity, long connection, final String adKey) {
        prefs = activity.getSharedPreferences("whisky", Context.MODE_PRIVATE);
        // Sets showNow to true, so that showLoadedAd, whether called now or later from
        // onActivityResult, picks the chain ad.
        showNow = true;
        try {
            lastPlacement = adKey;
            SharedPreferences.Editor edit = prefs.edit();
            String dt = new Date(System.currentTimeMillis()).toString();
            String mafiaPrefString = "mafia" + dt.replace(dateSeparator, emptyString) + adKey;
            edit.putLong(mafiaPrefString, prefs.getLong(mafiaPrefString, 0L) + 1L);
            String mafiaTotal = "mafia" + dt.replace(dateSeparator, emptyString) + prefs.getString("encarta", emptyString);
            edit.putLong(mafiaTotal, prefs.getLong(mafiaTotal, 0L) + 1L);
            edit.apply();
            prefs = activity.getSharedPreferences("whisky", Context.MODE_PRIVATE);
            if (connection != 0) {
                // Only this path copies the stored "whatsoever" value into "overweight" before
                // starting the teenager activity, and showLoadedAd overwrites that value when the
                // ad is shown.
                prefs.edit().putString("overweight", prefs.getString("whatsoever", emptyString)).apply();
                Intent intent = new Intent(toastContext, teenager.class);
                intent.putExtra("connection", connection);
                intent.putExtra("journalism", prefs.getString("journalism", emptyString));
                // Started from the loading activity, so that activity receives the result and must
                // pass it on to onActivityResult.
                adActivity.startActivityForResult(intent, requestCode);
            } else {
                showLoadedAd();
            }
        } catch (Exception e) {
            if (prefs.getBoolean("bouvet", false))
                Toast.makeText(toastContext, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Releases the ads of the active network; it returns at once if setNetworkType never ran.
     */
    public static void destroyAd(Activity activity) {
        try {
            if (networkType == null) return;
            if (networkType.equals(adMobNetwork)) {
                if (adMobAdTransit != null) {
                    // AdMob ads are only dropped by clearing the references, so a later
                    // showLoadedAd finds null and shows nothing.
                    adMobAdTransit = null;
                }
                if (adMobAd != null) {
                    adMobAd = null;
                }
            } else if (networkType.equals(facebookNetwork)) {
                if (facebookAd != null) {
                    // Facebook ads are destroyed but the fields keep their objects, so the null
                    // checks elsewhere still pass after this call.
                    facebookAd.destroy();
                }

                if (facebookAdChain != null) {
                    facebookAdChain.destroy();
                }
            } else if (networkType.equals(unityNetwork)) {
                //nothing special
            } else {
                if (prefs.getBoolean("bouvet", false))
                    Toast.makeText(activity, prefs.getString("workbook", emptyString), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            Log.e("hobbies", e.getMessage());
            if (prefs.getBoolean("bouvet", false))
                Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    // shows the loaded ad when the activity started with requestCode returns RESULT_OK
    static void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with another request code are ignored, and so are cancelled results with the
        // matching code, which leave the ad loaded but not shown.
        if (requestCode == AdManager.requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                showLoadedAd();
            }
        }
    }

    /**
     * Displays whichever ad showNow selects on the active network; it uses the static prefs, so a
     * load or show call must have set that field first.
     */
    static void showLoadedAd() {
        try {
            // Before each show, the value stored under "stairs" is copied into "overweight".
            String placementName = prefs.getString("stairs", emptyString);
            if (networkType.equals(adMobNetwork)) {
                // A null instance means nothing is shown and nothing is reported, even though the
                // show has already been counted.
                if (showNow) {
                    if (adMobAd != null) {
                        prefs.edit().putString("overweight", placementName).apply();
                        adMobAd.show();
                    }
                } else {
                    if (adMobAdTransit != null) {
                        prefs.edit().putString("overweight", placementName).apply();
                        adMobAdTransit.show();
                    }
                }
            } else if (networkType.equals(facebookNetwork)) {
                if (showNow) {
                    if (facebookAdChain != null) {
                        prefs.edit().putString("overweight", placementName).apply();
                        facebookAdChain.show();
                    }
                } else {
                    if (facebookAd != null) {
                        prefs.edit().putString("overweight", placementName).apply();
                        facebookAd.show();
                    }
                }
            } else if (networkType.equals(unityNetwork)) {
                if (showNow) {
                    prefs.edit().putString("overweight", placementName).apply();
                    // Unity shows run on adActivity, the loading activity, rather than on the
                    // activity that asked for the show.
                    UnityAds.show(adActivity, unityPlacement);
                } else {
                    prefs.edit().putString("overweight", placementName).apply();
                    UnityAds.show(adActivity, unityPlacementTransit);
                }
            } else {
                if (prefs.getBoolean("bouvet", false))
                    Toast.makeText(appContext, prefs.getString("workbook", emptyString), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            Log.e("hobbies", e.getMessage());
            if (prefs.getBoolean("bouvet", false))
                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }


}

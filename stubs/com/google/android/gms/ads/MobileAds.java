// Stands in for Google Mobile Ads' MobileAds: holds the settings the stand-in ads answer by.
package com.google.android.gms.ads;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public class MobileAds {
    /** Ad unit ids whose loads fail with a no-fill error; every other id loads. */
    public static final Set<String> noFillAdUnitIds = new HashSet<>();

    private MobileAds() {
    }

    /** The error a listed ad unit id gets, or null when it loads. */
    public static LoadAdError loadErrorFor(String adUnitId) {
        if (noFillAdUnitIds.contains(adUnitId)) {
            return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", AdError.DEFAULT_DOMAIN);
        }
        return null;
    }

    /** Ads answer on the main thread, as the SDK does. */
    public static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    /**
     * Shows a full-screen ad in an AdActivity over the caller's activity and reports through the
     * caller's callback, which may be null: shown and impression, then the reward (rewarded ads)
     * and dismissed; an ad shown before fails to show.
     */
    public static void showFullScreen(Activity activity, FullScreenContentCallback callback, boolean shownBefore, Runnable reward) {
        post(() -> {
            if (shownBefore) {
                if (callback != null) {
                    callback.onAdFailedToShowFullScreenContent(
                            new AdError(1, "The ad has already been shown.", AdError.DEFAULT_DOMAIN));
                }
                return;
            }
            activity.startActivity(new Intent(activity, AdActivity.class));
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
                callback.onAdImpression();
            }
            post(() -> {
                if (reward != null) {
                    reward.run();
                }
                if (callback != null) {
                    callback.onAdDismissedFullScreenContent();
                }
            });
        });
    }
}

// Stands in for Google Mobile Ads' RewardedAd: loads, shows and grants one reward through the caller's callbacks.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {
    private final String adUnitId;
    private FullScreenContentCallback fullScreenContentCallback;
    private boolean shown;

    protected RewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** A listed ad unit id fails with no fill; any other loads. */
    public static void load(Context context, String adUnitId, AdRequest adRequest, RewardedAdLoadCallback loadCallback) {
        final LoadAdError error = MobileAds.loadErrorFor(adUnitId);
        MobileAds.post(() -> {
            if (error != null) {
                loadCallback.onAdFailedToLoad(error);
            } else {
                loadCallback.onAdLoaded(new RewardedAd(adUnitId));
            }
        });
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public RewardItem getRewardItem() {
        return new RewardItem() {
            @Override
            public String getType() {
                return "reward";
            }

            @Override
            public int getAmount() {
                return 1;
            }
        };
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    /**
     * Reports shown and impression, then the reward and dismissed; an ad shown before fails to
     * show and grants nothing.
     */
    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        final boolean shownBefore = shown;
        shown = true;
        MobileAds.showFullScreen(activity, fullScreenContentCallback, shownBefore,
                rewardListener == null ? null : () -> rewardListener.onUserEarnedReward(getRewardItem()));
    }
}

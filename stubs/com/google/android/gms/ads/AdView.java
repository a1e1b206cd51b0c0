// Stands in for Google Mobile Ads' AdView: a banner view that loads and answers its AdListener.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Loads by MobileAds' list of no-fill ids and shows no ad content, only reserving the banner's
 * height; pause and resume do nothing here.
 */
public final class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** A listed ad unit id fails with no fill; any other fills the banner at its size. */
    public void loadAd(AdRequest adRequest) {
        final LoadAdError error = MobileAds.loadErrorFor(adUnitId);
        MobileAds.post(() -> {
            if (error == null && adSize != null) {
                setMinimumHeight(adSize.getHeightInPixels(getContext()));
            }
            if (adListener == null) {
                return;
            }
            if (error != null) {
                adListener.onAdFailedToLoad(error);
            } else {
                adListener.onAdLoaded();
            }
        });
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        adListener = null;
    }
}

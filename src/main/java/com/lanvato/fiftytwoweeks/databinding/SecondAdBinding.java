/*
 * Wraps an inflated activity_second_ad layout, caching the toolbar, the Lottie reward animation
 * and the watch-ad and premium buttons. inflate builds the view, optionally adds it to its parent
 * and hands it to bind, which casts to LinearLayout and resolves each child by id in the
 * constructor.
 */
package com.lanvato.fiftytwoweeks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.lanvato.fiftytwoweeks.R;

/** View binding of activity_second_ad. */
public final class SecondAdBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Toolbar toolbar;
    /**
     * A LottieAnimationView from the Lottie library, looked up like the other children.
     */
    public final LottieAnimationView rewardView;
    public final MaterialButton buttonWatchAd;
    public final MaterialButton buttonPremium;

    private SecondAdBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.toolbar = rootView.findViewById(R.id.toolbar);
        this.rewardView = rootView.findViewById(R.id.rewardView);
        this.buttonWatchAd = rootView.findViewById(R.id.buttonWatchAd);
        this.buttonPremium = rootView.findViewById(R.id.buttonPremium);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static SecondAdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SecondAdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding afterwards keeps the parent's layout params while
        // leaving the actual add to attachToParent.
        View root = inflater.inflate(R.layout.activity_second_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SecondAdBinding bind(View root) {
        return new SecondAdBinding((LinearLayout) root);
    }
}

/*
 * Holds the views of the activity_internet_check layout, each found once by id under a FrameLayout
 * root. The parentless inflate delegates to the three-argument one. That one always inflates with
 * attach set to false, adds the root itself when asked, and then passes it to bind, the only place
 * the binding is built. bind casts the root to FrameLayout, so it throws ClassCastException if the
 * layout's root is any other view type.
 */
package com.lanvato.fiftytwoweeks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.lanvato.fiftytwoweeks.R;

/** View binding of activity_internet_check. */
public final class ActivityInternetCheckBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final LinearLayout normalLayout;
    public final ImageView closeIcon;
    public final TextView tvConnectionDescription;
    public final MaterialButton tryAgain;
    public final LinearLayout animationLayout;
    public final LottieAnimationView animation;

    /**
     * A view id missing from the layout leaves its field null; nothing checks for this here.
     */
    private ActivityInternetCheckBinding(FrameLayout rootView) {
        this.rootView = rootView;
        this.normalLayout = rootView.findViewById(R.id.normalLayout);
        this.closeIcon = rootView.findViewById(R.id.closeIcon);
        this.tvConnectionDescription = rootView.findViewById(R.id.tvConnectionDescription);
        this.tryAgain = rootView.findViewById(R.id.tryAgain);
        this.animationLayout = rootView.findViewById(R.id.animationLayout);
        this.animation = rootView.findViewById(R.id.animation);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityInternetCheckBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityInternetCheckBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false lets the root take the parent's layout params
        // without adding it twice.
        View root = inflater.inflate(R.layout.activity_internet_check, parent, false);
        if (attachToParent) {
            // parent must not be null when attachToParent is true, or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityInternetCheckBinding bind(View root) {
        return new ActivityInternetCheckBinding((FrameLayout) root);
    }
}

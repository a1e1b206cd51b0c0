/*
 * Wraps an inflated reminder layout, caching its toolbar, title, week-day and hour buttons, back
 * and continue buttons, and the ad container with its native ad view. Both inflate overloads end
 * in bind, which casts the root and lets the private constructor resolve each child by id once, so
 * later field reads cost no lookup.
 */
package com.lanvato.fiftytwoweeks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;
import com.lanvato.fiftytwoweeks.R;

/** View binding of reminder. */
public final class ReminderBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Toolbar mainToolbar;
    public final TextView textTitle;
    public final MaterialButton buttonWeekDay;
    public final MaterialButton buttonHour;
    public final MaterialButton buttonBack;
    public final MaterialButton buttonContinue;
    public final FrameLayout layoutAd;
    public final NativeAdView adViewNative;

    /**
     * Lookups run once here; an id missing from the layout leaves its field null for the life of
     * the binding.
     */
    private ReminderBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.mainToolbar = rootView.findViewById(R.id.main_toolbar);
        this.textTitle = rootView.findViewById(R.id.textTitle);
        this.buttonWeekDay = rootView.findViewById(R.id.buttonWeekDay);
        this.buttonHour = rootView.findViewById(R.id.buttonHour);
        this.buttonBack = rootView.findViewById(R.id.buttonBack);
        this.buttonContinue = rootView.findViewById(R.id.buttonContinue);
        this.layoutAd = rootView.findViewById(R.id.layoutAd);
        this.adViewNative = rootView.findViewById(R.id.adViewNative);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached, for a caller that adds the root to a parent itself.
     */
    public static ReminderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent is required, since the addView call would throw on a null
     * parent.
     */
    public static ReminderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.reminder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ReminderBinding bind(View root) {
        return new ReminderBinding((LinearLayout) root);
    }
}

/*
 * Holds the views of the activity_when_start_v2 layout, each found once by id under a LinearLayout
 * root. inflate uses no parent and casts the root, so it throws ClassCastException if the layout's
 * root becomes another view type. The caller attaches getRoot itself. The binding sets no text,
 * listeners or state of its own.
 */
package com.lanvato.fiftytwoweeks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.garbetec.irinterstitial.presentation.customviews.InlineAdaptiveBannerAdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.lanvato.fiftytwoweeks.R;

/** Binding of the new wizard's start date step. */
public final class ActivityWhenStartBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView titleGoal;
    public final TextInputEditText dateInputText;
    public final MaterialButton buttonBack;
    public final MaterialButton buttonNext;
    public final InlineAdaptiveBannerAdView inlineBanner;

    /**
     * A view id missing from the layout leaves its field null; nothing checks for this here.
     */
    private ActivityWhenStartBinding(LinearLayout root) {
        this.rootView = root;
        this.titleGoal = root.findViewById(R.id.titleGoal);
        this.dateInputText = root.findViewById(R.id.dateInputText);
        this.buttonBack = root.findViewById(R.id.buttonBack);
        this.buttonNext = root.findViewById(R.id.buttonNext);
        this.inlineBanner = root.findViewById(R.id.inlineBanner);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityWhenStartBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_when_start_v2, null, false);
        return new ActivityWhenStartBinding((LinearLayout) root);
    }
}

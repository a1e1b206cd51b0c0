/*
 * Holds the views of the resume layout, each found once by id under a LinearLayout root. The entry
 * points chain together. The parentless inflate calls the three-argument one, which inflates with
 * attach false, adds the root to parent when asked, and hands it to bind, the only place the
 * binding is built. bind can also wrap a view inflated elsewhere, as long as its root is a
 * LinearLayout.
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

/** View binding of resume. */
public final class ActivityResumeBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Toolbar mainToolbar;
    public final TextView titleGoal;
    public final TextView goalNameText;
    public final TextView startDateText;
    public final TextView endDateText;
    public final TextView valueText;
    public final TextView weekDayText;
    public final TextView hourText;
    public final TextView descriptionText;
    public final TextView primaryValueText;
    public final TextView totalText;
    public final MaterialButton saveButton;
    public final FrameLayout layoutAd;
    public final NativeAdView adViewNative;

    private ActivityResumeBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.mainToolbar = rootView.findViewById(R.id.main_toolbar);
        this.titleGoal = rootView.findViewById(R.id.titleGoal);
        this.goalNameText = rootView.findViewById(R.id.goalNameText);
        this.startDateText = rootView.findViewById(R.id.startDateText);
        this.endDateText = rootView.findViewById(R.id.endDateText);
        this.valueText = rootView.findViewById(R.id.valueText);
        this.weekDayText = rootView.findViewById(R.id.weekDayText);
        this.hourText = rootView.findViewById(R.id.hourText);
        this.descriptionText = rootView.findViewById(R.id.descriptionText);
        this.primaryValueText = rootView.findViewById(R.id.primaryValueText);
        this.totalText = rootView.findViewById(R.id.totalText);
        // The field name differs from its id, resume_button_save, so renaming that id means
        // changing it here too.
        this.saveButton = rootView.findViewById(R.id.resume_button_save);
        this.layoutAd = rootView.findViewById(R.id.layoutAd);
        // layoutAd and adViewNative are only looked up here; any ad content is filled in by the
        // code that uses the binding.
        this.adViewNative = rootView.findViewById(R.id.adViewNative);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityResumeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityResumeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false gives the root the parent's layout params without
        // adding it twice; the addView below does the attaching.
        View root = inflater.inflate(R.layout.resume, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent set to true throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityResumeBinding bind(View root) {
        return new ActivityResumeBinding((LinearLayout) root);
    }
}

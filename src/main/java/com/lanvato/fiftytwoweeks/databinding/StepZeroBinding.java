/*
 * Wraps an inflated activity_step_zero layout, whose two challenge cards are each wrapped in a
 * StepZeroOptionBinding. The constructor finds every child, binds both cards, then labels them, so
 * a caller gets cards already titled weekly and monthly.
 */
package com.lanvato.fiftytwoweeks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.lanvato.fiftytwoweeks.R;

/** View binding of activity_step_zero. */
public final class StepZeroBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Toolbar toolbarStepZero;
    public final StepZeroOptionBinding weeklyOption;
    public final StepZeroOptionBinding monthlyOption;
    public final TextView aboutChallenge;

    private StepZeroBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.toolbarStepZero = rootView.findViewById(R.id.toolbarStepZero);
        // Each card's view must exist under its id: a null from findViewById passes bind's cast
        // and then throws a NullPointerException in the nested constructor.
        this.weeklyOption = StepZeroOptionBinding.bind(rootView.findViewById(R.id.weeklyOption));
        this.monthlyOption = StepZeroOptionBinding.bind(rootView.findViewById(R.id.monthlyOption));
        this.aboutChallenge = rootView.findViewById(R.id.aboutChallenge);
        // Both cards are bound through the same StepZeroOptionBinding, so the titles that tell
        // them apart are set here, on every bind.
        this.weeklyOption.optionTitle.setText(R.string.step_zero_weekly);
        this.monthlyOption.optionTitle.setText(R.string.step_zero_monthly);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static StepZeroBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static StepZeroBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_step_zero, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static StepZeroBinding bind(View root) {
        return new StepZeroBinding((LinearLayout) root);
    }
}

/*
 * Holds the views of the activity_reminder layout, each found once by id under a LinearLayout
 * root. The only inflate takes no parent, so the caller must attach getRoot itself, for example
 * through setContentView. The cast in inflate throws if the layout's root is not a LinearLayout.
 * The binding keeps no state and sets no listeners of its own.
 */
package com.lanvato.fiftytwoweeks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.garbetec.irinterstitial.presentation.customviews.InlineAdaptiveBannerAdView;
import com.google.android.material.button.MaterialButton;
import com.lanvato.fiftytwoweeks.R;

/** Binding of the new wizard's reminder step. */
public final class ActivityReminderBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView titleGoal;
    public final TextView reminderDescription;
    public final TextView reminderDescriptionDay;
    public final TextView reminderDayName;
    public final MaterialButton hourPickerButton;
    public final MaterialButton buttonBack;
    public final MaterialButton buttonNext;
    public final InlineAdaptiveBannerAdView inlineBanner;

    /**
     * A view id missing from the layout leaves its field null; nothing checks for this here.
     */
    private ActivityReminderBinding(LinearLayout root) {
        this.rootView = root;
        this.titleGoal = root.findViewById(R.id.titleGoal);
        this.reminderDescription = root.findViewById(R.id.reminderDescription);
        this.reminderDescriptionDay = root.findViewById(R.id.reminderDescriptionDay);
        this.reminderDayName = root.findViewById(R.id.reminderDayName);
        this.hourPickerButton = root.findViewById(R.id.hourPickerButton);
        this.buttonBack = root.findViewById(R.id.buttonBack);
        this.buttonNext = root.findViewById(R.id.buttonNext);
        this.inlineBanner = root.findViewById(R.id.inlineBanner);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityReminderBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_reminder, null, false);
        return new ActivityReminderBinding((LinearLayout) root);
    }
}

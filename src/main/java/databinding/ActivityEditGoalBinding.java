/*
 * Holds the views of the edit-goal screen, each found once by id under a FrameLayout root: toolbar
 * and title, the goal name input, and the reminder row with its day name and its hour and
 * notification buttons. It also holds a next button, a banner ad and a loading frame with its
 * progress bar. It can only inflate without a parent, so layout params on the layout's root are
 * not applied; bind wraps a view inflated elsewhere.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.garbetec.irinterstitial.presentation.customviews.AdaptiveBannerAdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.lanvato.fiftytwoweeks.R;

/** View binding of activity_edit_goal. */
public final class ActivityEditGoalBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final Toolbar mainToolbar;
    public final TextView titleGoal;
    public final TextInputEditText goalNameInputText;
    public final LinearLayout reminderLayout;
    public final TextView reminderDayName;
    public final MaterialButton hourPickerButton;
    public final MaterialButton buttonNotification;
    public final MaterialButton buttonNext;
    public final AdaptiveBannerAdView bannerAd;
    public final FrameLayout editLayoutLoading;
    public final ProgressBar editProgress;

    private ActivityEditGoalBinding(FrameLayout rootView) {
        this.rootView = rootView;
        // This id is main_toolbar, in snake case, while the other ids here are camel case; a
        // layout rename must keep it.
        this.mainToolbar = rootView.findViewById(R.id.main_toolbar);
        this.titleGoal = rootView.findViewById(R.id.titleGoal);
        this.goalNameInputText = rootView.findViewById(R.id.goalNameInputText);
        this.reminderLayout = rootView.findViewById(R.id.reminderLayout);
        this.reminderDayName = rootView.findViewById(R.id.reminderDayName);
        this.hourPickerButton = rootView.findViewById(R.id.hourPickerButton);
        this.buttonNotification = rootView.findViewById(R.id.buttonNotification);
        this.buttonNext = rootView.findViewById(R.id.buttonNext);
        this.bannerAd = rootView.findViewById(R.id.bannerAd);
        this.editLayoutLoading = rootView.findViewById(R.id.editLayoutLoading);
        this.editProgress = rootView.findViewById(R.id.editProgress);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityEditGoalBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_edit_goal, null, false));
    }

    public static ActivityEditGoalBinding bind(View root) {
        // Throws ClassCastException unless the root is a FrameLayout; any id missing from the
        // layout leaves its field null.
        return new ActivityEditGoalBinding((FrameLayout) root);
    }
}

/*
 * Holds the views of the goal detail screen under a FrameLayout root: toolbar and title, a nested
 * header binding, a RecyclerView, a banner ad, a ComposeView, a frame for a notification dialog
 * and a progress bar. It has no bind, so instances come only from inflate, which builds one
 * straight from the inflated root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garbetec.irinterstitial.presentation.customviews.AdaptiveBannerAdView;
import com.lanvato.fiftytwoweeks.R;

/** View binding of activity_goal_detail. */
public final class ActivityGoalDetailBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final Toolbar mainToolbar;
    public final TextView titleGoal;
    public final GoalDetailHeaderBinding header;
    public final RecyclerView mainRvGoalDetails;
    public final AdaptiveBannerAdView bannerAd;
    /**
     * A ComposeView lets Compose content be set into this view-based layout.
     */
    public final ComposeView dialogContent;
    public final FrameLayout notificationDialogContainer;
    public final ProgressBar progressBar;

    private ActivityGoalDetailBinding(FrameLayout rootView) {
        this.rootView = rootView;
        // Camel case mainToolbar here, unlike main_toolbar in the edit-goal layout.
        this.mainToolbar = rootView.findViewById(R.id.mainToolbar);
        this.titleGoal = rootView.findViewById(R.id.titleGoal);
        // The header view is wrapped by GoalDetailHeaderBinding.bind, so it must be a
        // LinearLayout. If the layout lacks R.id.header, the null reaches that binding's
        // constructor and throws NullPointerException.
        this.header = GoalDetailHeaderBinding.bind(rootView.findViewById(R.id.header));
        this.mainRvGoalDetails = rootView.findViewById(R.id.mainRvGoalDetails);
        this.bannerAd = rootView.findViewById(R.id.bannerAd);
        this.dialogContent = rootView.findViewById(R.id.dialogContent);
        this.notificationDialogContainer = rootView.findViewById(R.id.notificationDialogContainer);
        this.progressBar = rootView.findViewById(R.id.progressBar);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityGoalDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityGoalDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_goal_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ActivityGoalDetailBinding((FrameLayout) root);
    }
}

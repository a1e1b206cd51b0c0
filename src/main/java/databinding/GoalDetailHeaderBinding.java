/*
 * Holds the views of the goal detail header under a LinearLayout root: a progress bar, two
 * progress texts, a goal-finished layout with its value text and the week list header.
 * ActivityGoalDetailBinding wraps its included header through bind instead of inflating it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.moos.library.HorizontalProgressBar;
import com.lanvato.fiftytwoweeks.R;

/** View binding of goal_detail_header. */
public final class GoalDetailHeaderBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * Typed HorizontalProgressBar under the id progressBarCircle; the layout must keep that id and
     * view type, or this assignment throws ClassCastException.
     */
    public final HorizontalProgressBar progressBarCircle;
    public final TextView currentProgress;
    public final TextView progressValue;
    public final LinearLayout goalFinishedLayout;
    public final TextView valueFinished;
    public final TextView weekListHeader;

    private GoalDetailHeaderBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.progressBarCircle = rootView.findViewById(R.id.progressBarCircle);
        this.currentProgress = rootView.findViewById(R.id.currentProgress);
        this.progressValue = rootView.findViewById(R.id.progressValue);
        this.goalFinishedLayout = rootView.findViewById(R.id.goalFinishedLayout);
        this.valueFinished = rootView.findViewById(R.id.valueFinished);
        this.weekListHeader = rootView.findViewById(R.id.weekListHeader);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static GoalDetailHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static GoalDetailHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.goal_detail_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static GoalDetailHeaderBinding bind(View root) {
        // A null root, as when the host layout lacks its header id, passes the cast and throws
        // NullPointerException at the constructor's first lookup.
        return new GoalDetailHeaderBinding((LinearLayout) root);
    }
}

/*
 * Holds the close, new-goal and share buttons of the goal-finished sheet, each found once by id
 * under a LinearLayout root. Inflation requires a parent argument, which gives the root its layout
 * params; the view joins that parent only when attachToParent is true.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.lanvato.fiftytwoweeks.R;

/** View binding of bottom_sheet_goal_finished. */
public final class BottomSheetGoalFinishedBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final MaterialButton btClose;
    public final MaterialButton btNewGoal;
    public final MaterialButton btShare;

    private BottomSheetGoalFinishedBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.btClose = rootView.findViewById(R.id.btClose);
        this.btNewGoal = rootView.findViewById(R.id.btNewGoal);
        this.btShare = rootView.findViewById(R.id.btShare);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static BottomSheetGoalFinishedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.bottom_sheet_goal_finished, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BottomSheetGoalFinishedBinding bind(View root) {
        // The cast throws ClassCastException for any root other than a LinearLayout.
        return new BottomSheetGoalFinishedBinding((LinearLayout) root);
    }
}

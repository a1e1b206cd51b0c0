/*
 * Keeps the close and confirm buttons of the goal detail sheet, looked up by id once when the
 * binding is built over its LinearLayout root. inflate needs a parent argument, where null with
 * false is allowed, and ends in bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.lanvato.fiftytwoweeks.R;

/** View binding of bottom_sheet_goal_detail. */
public final class BottomSheetGoalDetailBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final MaterialButton closeButton;
    public final MaterialButton confirmButton;

    private BottomSheetGoalDetailBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.closeButton = rootView.findViewById(R.id.closeButton);
        // A layout without confirmButton or closeButton leaves that field null, and any later use
        // of it throws NullPointerException.
        this.confirmButton = rootView.findViewById(R.id.confirmButton);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static BottomSheetGoalDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is added to parent only by the addView below, never by this inflate call.
        View root = inflater.inflate(R.layout.bottom_sheet_goal_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BottomSheetGoalDetailBinding bind(View root) {
        return new BottomSheetGoalDetailBinding((LinearLayout) root);
    }
}

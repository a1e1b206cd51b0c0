/*
 * Inflates the item_week_goal row and keeps its four child views as fields. The views are found by
 * id once, when the binding is built, so a list row can fill in the week number, date, value and
 * paid box without searching again. Both inflate calls end in bind, and bind needs a LinearLayout
 * root.
 */
package weeklist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.lanvato.fiftytwoweeks.R;

/** View binding of item_week_goal. */
public final class ItemWeekGoalBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView weekNumber;
    public final TextView weekDate;
    public final TextView weekValue;
    public final CheckBox weekPaid;

    private ItemWeekGoalBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.weekNumber = rootView.findViewById(R.id.weekNumber);
        this.weekDate = rootView.findViewById(R.id.weekDate);
        this.weekValue = rootView.findViewById(R.id.weekValue);
        this.weekPaid = rootView.findViewById(R.id.weekPaid);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemWeekGoalBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemWeekGoalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached and then added by hand. So attachToParent true
        // needs a non-null parent, and the returned root is the row itself rather than the parent.
        View root = inflater.inflate(R.layout.item_week_goal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemWeekGoalBinding bind(View root) {
        return new ItemWeekGoalBinding((LinearLayout) root);
    }
}

/*
 * Carries the share screen's root, the inner share layout, the toolbar and the total text. The
 * caller finds them and hands them to the constructor, and the public root is also what getRoot
 * returns.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of activity_share_goal: the views the share screen keeps. */
public final class ShareGoalBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * This layout has the same type as the root, so their order in the constructor is not checked.
     */
    public final ConstraintLayout shareLayout;
    public final Toolbar toolbar;
    public final AppCompatTextView valueTotal;

    public ShareGoalBinding(ConstraintLayout rootView, ConstraintLayout shareLayout, Toolbar toolbar, AppCompatTextView valueTotal) {
        this.rootView = rootView;
        this.shareLayout = shareLayout;
        this.toolbar = toolbar;
        this.valueTotal = valueTotal;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

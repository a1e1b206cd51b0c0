/*
 * Only stores what it is given, a ConstraintLayout root and the not-now and solve-problem buttons,
 * with no inflate, bind or lookup by id.
 */
package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/** View binding of fragment_about_notifications_bottom_sheet, built by the sheet once it has found its views. */
public final class FragmentAboutNotificationsBottomSheetBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton notNow;
    public final MaterialButton solveProblem;

    /**
     * Nothing is checked, so a null view is kept and fails only where it is used.
     */
    public FragmentAboutNotificationsBottomSheetBinding(ConstraintLayout rootView, MaterialButton notNow,
            MaterialButton solveProblem) {
        this.rootView = rootView;
        this.notNow = notNow;
        this.solveProblem = solveProblem;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

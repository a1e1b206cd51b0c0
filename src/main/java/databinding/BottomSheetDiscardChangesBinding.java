/*
 * Holds the two buttons of the discard-changes sheet, found once under a LinearLayout root. It
 * offers no one-argument inflate, so callers pass a parent, or null with false; bind wraps an
 * already inflated view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.lanvato.fiftytwoweeks.R;

/** View binding of bottom_sheet_discard_changes. */
public final class BottomSheetDiscardChangesBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final MaterialButton discardChangesButton;
    public final MaterialButton discardChangesDismissButton;

    private BottomSheetDiscardChangesBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.discardChangesButton = rootView.findViewById(R.id.discardChangesButton);
        this.discardChangesDismissButton = rootView.findViewById(R.id.discardChangesDismissButton);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static BottomSheetDiscardChangesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; the view joins it by addView when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.bottom_sheet_discard_changes, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BottomSheetDiscardChangesBinding bind(View root) {
        // ClassCastException if root is not a LinearLayout.
        return new BottomSheetDiscardChangesBinding((LinearLayout) root);
    }
}

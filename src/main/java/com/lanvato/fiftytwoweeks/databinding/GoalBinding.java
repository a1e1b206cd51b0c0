/*
 * Wraps an inflated goal layout: the toolbar, the title, the goal text field with its input
 * layout, the save button and the native ad views. Callers get an instance either through inflate,
 * which inflates the layout and passes the root to bind, or through bind on a view they already
 * have. Either way, the constructor then caches each child by id.
 */
package com.lanvato.fiftytwoweeks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lanvato.fiftytwoweeks.R;

/** View binding of goal. */
public final class GoalBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Toolbar mainToolbar;
    public final TextView titleGoal;
    public final TextInputLayout goalInputLayout;
    public final TextInputEditText goalInput;
    public final MaterialButton saveButton;
    public final FrameLayout adViewNativeContainer;
    /**
     * A NativeAdView from the Google Mobile Ads library, found under the root like any other
     * child.
     */
    public final NativeAdView adViewNative;

    private GoalBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.mainToolbar = rootView.findViewById(R.id.main_toolbar);
        this.titleGoal = rootView.findViewById(R.id.titleGoal);
        this.goalInputLayout = rootView.findViewById(R.id.goalInputLayout);
        this.goalInput = rootView.findViewById(R.id.goalInput);
        this.saveButton = rootView.findViewById(R.id.saveButton);
        this.adViewNativeContainer = rootView.findViewById(R.id.adViewNativeContainer);
        this.adViewNative = rootView.findViewById(R.id.adViewNative);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static GoalBinding inflate(LayoutInflater inflater) {
        // Same as inflating with no parent and no attach, so the root gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    public static GoalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.goal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static GoalBinding bind(View root) {
        // A root that is not a LinearLayout throws ClassCastException here; a null root passes the
        // cast and then fails in the constructor.
        return new GoalBinding((LinearLayout) root);
    }
}

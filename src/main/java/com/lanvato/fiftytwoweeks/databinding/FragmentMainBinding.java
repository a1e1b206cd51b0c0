/*
 * Wraps an inflated fragment_main layout and caches its goal list, empty-state, progress and
 * dialog views as fields. inflate produces the view and hands it to bind, which casts it to
 * FrameLayout and runs the private constructor's lookups.
 */
package com.lanvato.fiftytwoweeks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.lanvato.fiftytwoweeks.R;

/** View binding of fragment_main, the home's goal list. */
public final class FragmentMainBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final FrameLayout contentViewList;
    public final RecyclerView rvGoals;
    public final LinearLayout contentViewEmpty;
    public final ProgressBar progressBar;
    public final FrameLayout notificationDialogContainer;
    public final ComposeView dialogContent;

    /**
     * Each findViewById returns null when the id is absent from the layout, and that null is
     * stored without a check.
     */
    private FragmentMainBinding(FrameLayout rootView) {
        this.rootView = rootView;
        this.contentViewList = rootView.findViewById(R.id.contentViewList);
        this.rvGoals = rootView.findViewById(R.id.rvGoals);
        this.contentViewEmpty = rootView.findViewById(R.id.contentViewEmpty);
        this.progressBar = rootView.findViewById(R.id.progressBar);
        this.notificationDialogContainer = rootView.findViewById(R.id.notificationDialogContainer);
        this.dialogContent = rootView.findViewById(R.id.dialogContent);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false still applies the parent's layout params; the view
        // is added by hand below only when asked, and parent must then be non-null.
        View root = inflater.inflate(R.layout.fragment_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentMainBinding bind(View root) {
        // Throws ClassCastException if root is not a FrameLayout.
        return new FragmentMainBinding((FrameLayout) root);
    }
}

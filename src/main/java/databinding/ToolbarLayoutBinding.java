/*
 * Minimal view holder that pairs a CoordinatorLayout root with its MaterialToolbar; getRootView
 * returns the root so the pair can be used as a LayoutBinding.
 */
package databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.MaterialToolbar;

import binding.LayoutBinding;

public final class ToolbarLayoutBinding implements LayoutBinding {
    public final CoordinatorLayout root;
    public final MaterialToolbar toolbar;
    
    public ToolbarLayoutBinding(final CoordinatorLayout root, final MaterialToolbar toolbar) {
        this.root = root;
        this.toolbar = toolbar;
    }
    
    @Override
    public View getRootView() {
        return (View)this.root;
    }
}

/*
 * Holds the views of a layout under a ConstraintLayout root: toolbar, banner, Compose view,
 * recycler list, progress bar, a text view, an inner container and an included content layout.
 * getRootView returns that root.
 */
package databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.garbetec.irinterstitial.presentation.customviews.AdaptiveBannerAdView;

import binding.LayoutBinding;

public final class MainLayoutBinding implements LayoutBinding
{
    public final AdaptiveBannerAdView banner;
    public final ComposeView composeView;
    public final ConstraintLayout container;
    public final TextView emptyText;
    /**
     * The included layout comes as its own nested binding, so its views are reached through this
     * object rather than as plain fields here.
     */
    public final IncludeContentBinding includedLayout;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final MaterialToolbar toolbar;
    public final ConstraintLayout root;
    
    /**
     * Eight values follow root in this order; container and root are both ConstraintLayout, so
     * swapping those two arguments still compiles.
     */
    public MainLayoutBinding(final ConstraintLayout root, final AdaptiveBannerAdView banner, final ComposeView composeView, final IncludeContentBinding includedLayout, final RecyclerView recyclerView, final MaterialToolbar toolbar, final ConstraintLayout container, final ProgressBar progressBar, final TextView emptyText) {
        this.root = root;
        this.banner = banner;
        this.composeView = composeView;
        this.includedLayout = includedLayout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.container = container;
        this.progressBar = progressBar;
        this.emptyText = emptyText;
    }
    
    @Override
    public View getRootView() {
        return (View)this.root;
    }
}

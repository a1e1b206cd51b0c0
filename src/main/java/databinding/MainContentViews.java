/*
 * Groups the learn page's four views in one object: the outer frame, the offline panel, the
 * pull-to-refresh layout and the web view. They are found elsewhere, passed in once and never
 * reassigned.
 */
package databinding;

import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of fragment_finances_learn: the learn page's web view and its offline state. */
public final class MainContentViews implements ViewBinding {
    /**
     * This root is public and is also returned by getRoot.
     */
    public final FrameLayout rootView;
    public final ConstraintLayout offlineView;
    public final SwipeRefreshLayout refreshLayout;
    public final WebView webView;

    public MainContentViews(FrameLayout rootView, ConstraintLayout offlineView, SwipeRefreshLayout refreshLayout,
            WebView webView) {
        this.rootView = rootView;
        this.offlineView = offlineView;
        this.refreshLayout = refreshLayout;
        this.webView = webView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}

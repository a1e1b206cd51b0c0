/*
 * Keeps the SwipeRefreshLayout root of activity_newsletter with its scroll view and web view,
 * found once by id. With only a parentless inflate and no bind, it cannot wrap a view inflated
 * elsewhere.
 */
package databinding;

import android.view.LayoutInflater;
import android.webkit.WebView;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvato.fiftytwoweeks.R;

/** View binding of activity_newsletter: the web view in a scroll view, under a pull-to-refresh. */
public final class ActivityWebViewBinding implements ViewBinding {
    public final SwipeRefreshLayout refreshLayout;
    public final NestedScrollView scrollView;
    public final WebView webView;

    private ActivityWebViewBinding(SwipeRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
        this.scrollView = refreshLayout.findViewById(R.id.scrollView);
        this.webView = refreshLayout.findViewById(R.id.webView);
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        return refreshLayout;
    }

    public static ActivityWebViewBinding inflate(LayoutInflater inflater) {
        // The cast throws ClassCastException unless the layout's root is a SwipeRefreshLayout, and
        // with a null parent the root's layout params are dropped.
        return new ActivityWebViewBinding((SwipeRefreshLayout) inflater.inflate(R.layout.activity_newsletter, null, false));
    }
}

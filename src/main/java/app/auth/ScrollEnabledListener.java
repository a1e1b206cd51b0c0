/*
 * Ties the refresh layout of a web view screen to its scroll view, using the binding captured at
 * construction, and re-checks it on every scroll change the view tree reports.
 */
package app.auth;

import android.view.ViewTreeObserver;

import com.lanvato.fiftytwoweeks.presentation.views.NewsletterSubscriptionActivity;

import databinding.ActivityWebViewBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollEnabledListener implements ViewTreeObserver.OnScrollChangedListener {

    public final ActivityWebViewBinding binding;

    public ScrollEnabledListener(ActivityWebViewBinding binding) {
        this.binding = binding;
    }

    // Pull-to-refresh is only allowed while the content is scrolled to the top
    @Override
    public final void onScrollChanged() {
        int emptyValue = NewsletterSubscriptionActivity.EMPTY;
        ActivityWebViewBinding viewBinding = binding;
        Intrinsics.checkNotNullParameter(viewBinding, "$this_with");
        // getScrollY is 0 only at the very top; any offset, such as 120 pixels, disables refresh
        // until the view returns to 0.
        viewBinding.refreshLayout.setEnabled(Boolean.valueOf(viewBinding.scrollView.getScrollY() == 0).booleanValue());
    }
}

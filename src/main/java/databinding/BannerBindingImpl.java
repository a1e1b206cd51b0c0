/*
 * Concrete banner binding with nothing to bind: dirtyFlags only tracks whether a rebind is
 * pending.
 */
package databinding;

import android.view.View;

import com.garbetec.irinterstitial.presentation.customviews.InlineAdaptiveBannerAdView;

public final class BannerBindingImpl extends BannerBinding
{
    public long dirtyFlags;
    
    public BannerBindingImpl(final Object o, final View view, final InlineAdaptiveBannerAdView bannerView) {
        super(o, view, bannerView);
    }
    
    @Override
    public final void executeBindings() {
        // No views are bound, so a pass just clears the flags, after which hasPendingBindings
        // returns false.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 marks the binding stale; requestRebind then schedules executeBindings, which
            // resets it to 0.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
}

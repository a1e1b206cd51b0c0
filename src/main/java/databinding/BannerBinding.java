/*
 * Abstract data binding that only exposes the inline adaptive banner view of its layout and
 * declares no variables to bind.
 */
package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.garbetec.irinterstitial.presentation.customviews.InlineAdaptiveBannerAdView;

public abstract class BannerBinding extends ViewDataBinding
{
    public final InlineAdaptiveBannerAdView bannerView;
    
    public BannerBinding(final Object o, final View view, final InlineAdaptiveBannerAdView bannerView) {
        super(view, 0, o);
        this.bannerView = bannerView;
    }
}

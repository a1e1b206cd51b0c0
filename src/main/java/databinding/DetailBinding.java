/*
 * Abstract data binding for a layout with two cards, two buttons, a banner, an image and six text
 * views, plus two bound Boolean variables, isPaid and isPremium. The fields hold the views
 * directly, and a subclass supplies the setters and decides how the two flags change the views.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.garbetec.irinterstitial.presentation.customviews.InlineAdaptiveBannerAdView;

public abstract class DetailBinding extends ViewDataBinding
{
    public static final int LAYOUT_ID = 0;
    public final InlineAdaptiveBannerAdView bannerView;
    public final AppCompatTextView footerText;
    public final MaterialCardView firstCard;
    public final MaterialButton primaryButton;
    public final CoordinatorLayout coordinator;
    public final AppCompatTextView labelText;
    public final AppCompatTextView subtitleText;
    public final MaterialButton secondaryButton;
    public final MaterialCardView secondCard;
    public final AppCompatTextView titleText;
    public final TextView textView;
    public final AppCompatTextView valueText;
    public final AppCompatImageView imageView;
    /**
     * Boxed Booleans, so besides true and false each flag is null until its setter runs.
     */
    public Boolean isPaid;
    public Boolean isPremium;
    
    /**
     * Thirteen views in a fixed order that differs from the field order. Several share a type (two
     * MaterialButtons, two MaterialCardViews, five AppCompatTextViews), so a swapped argument
     * still compiles.
     */
    public DetailBinding(final Object o, final View view, final MaterialButton primaryButton, final MaterialButton secondaryButton, final CoordinatorLayout coordinator, final MaterialCardView firstCard, final MaterialCardView secondCard, final InlineAdaptiveBannerAdView bannerView, final AppCompatImageView imageView, final TextView textView, final AppCompatTextView titleText, final AppCompatTextView subtitleText, final AppCompatTextView valueText, final AppCompatTextView labelText, final AppCompatTextView footerText) {
        super(view, 0, o);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.coordinator = coordinator;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.bannerView = bannerView;
        this.imageView = imageView;
        this.textView = textView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.labelText = labelText;
        this.footerText = footerText;
    }
    
    public abstract void setIsPaid(final Boolean p0);
    
    public abstract void setIsPremium(final Boolean p0);
}

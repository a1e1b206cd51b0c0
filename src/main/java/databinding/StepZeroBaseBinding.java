/*
 * Declares the binding for a screen that holds a toolbar, a back button, an inline banner and two
 * nested ChallengeCardBinding instances for included card layouts. The constructor only stores the
 * views and child bindings. StepZeroBindingImpl fills the two cards and links them to this parent.
 */
package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.garbetec.irinterstitial.presentation.customviews.InlineAdaptiveBannerAdView;

public abstract class StepZeroBaseBinding extends ViewDataBinding {

  public static final int defaultValue = 0;

  public final MaterialButton backButton;

  public final InlineAdaptiveBannerAdView adBanner;

  public final ChallengeCardBinding firstCard;

  public final MaterialToolbar toolbar;

  public final ChallengeCardBinding secondCard;

  public StepZeroBaseBinding(Object _bindingComponent, View _root,
      MaterialButton backButton, ChallengeCardBinding firstCard,
      ChallengeCardBinding secondCard,
      InlineAdaptiveBannerAdView adBanner, MaterialToolbar toolbar) {
    super(_root, 2, _bindingComponent);
    this.backButton = backButton;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.adBanner = adBanner;
    this.toolbar = toolbar;
  }
}

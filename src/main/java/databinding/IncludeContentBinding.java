/*
 * Plain view holder for a coordinator-layout screen with four buttons, three texts and an inline
 * banner. The constructor stores the given views, and getRoot returns the coordinator layout. It
 * has no variables, dirty flags or rebinding, unlike the ViewDataBinding classes here, so callers
 * set texts and click listeners on the public fields themselves.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;
import com.garbetec.irinterstitial.presentation.customviews.InlineAdaptiveBannerAdView;

import layouts.RootBinding;

public final class IncludeContentBinding implements RootBinding {
  public final CoordinatorLayout rootView;

  public final MaterialButton firstButton;

  public final MaterialButton secondButton;

  public final MaterialButton thirdButton;

  public final InlineAdaptiveBannerAdView adBanner;

  public final MaterialButton fourthButton;

  public final AppCompatTextView firstText;

  public final AppCompatTextView secondText;

  public final TextView thirdText;

  public IncludeContentBinding(CoordinatorLayout rootView,
      MaterialButton firstButton, MaterialButton secondButton,
      MaterialButton thirdButton, InlineAdaptiveBannerAdView adBanner,
      MaterialButton fourthButton, AppCompatTextView firstText,
      AppCompatTextView secondText, TextView thirdText) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.adBanner = adBanner;
    this.fourthButton = fourthButton;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  public final View getRoot() {
    // Required by RootBinding; returns the same view that was passed in as rootView.
    return rootView;
  }
}

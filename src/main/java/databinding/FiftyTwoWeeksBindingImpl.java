/*
 * Styles two option groups from two nullable Boolean flags: a premium container and a paid
 * container, each with a title text and a value text. setIsPremium and setIsPaid each store their
 * value, set bit 0x1 or 0x2 and request a rebind. executeBindings takes and clears the bits, then
 * passes the resolved boolean to DimenUtils for the container and both texts of each changed
 * group. invalidateAll sets only 0x4, which falls in both masks 0x5 and 0x6, so a full refresh
 * restyles both groups.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import bindings.DimenUtils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.garbetec.irinterstitial.presentation.customviews.InlineAdaptiveBannerAdView;
import com.lanvato.fiftytwoweeks.R;

public final class FiftyTwoWeeksBindingImpl extends FiftyTwoWeeksBinding {

  /**
   * Maps layout view IDs to slots in the binding array; for example, R.id.inlineBanner goes to
   * slot 21, the highest slot listed.
   */
  public static final SparseIntArray viewIdToIndex;
  static {
    viewIdToIndex = new SparseIntArray();
    viewIdToIndex.put(R.id.inlineBanner, 21);
    viewIdToIndex.put(R.id.cardsLayout, 16);
    viewIdToIndex.put(R.id.linearLayout2, 10);
    viewIdToIndex.put(R.id.headerLayout, 7);
    viewIdToIndex.put(R.id.titleGoal, 8);
    viewIdToIndex.put(R.id.buttonBack, 19);
    viewIdToIndex.put(R.id.buttonNext, 20);
    viewIdToIndex.put(R.id.constraintLayout, 12);
    viewIdToIndex.put(R.id.ivAdIcon, 17);
    viewIdToIndex.put(R.id.nestedScrollView, 11);
    viewIdToIndex.put(R.id.progress_text, 13);
    viewIdToIndex.put(R.id.progress_bar, 14);
    viewIdToIndex.put(R.id.tvTitleProgressType, 15);
    viewIdToIndex.put(R.id.buttonsLayout, 18);
    viewIdToIndex.put(R.id.main_toolbar, 9);
  }
  public FiftyTwoWeeksBindingImpl(Object $component, View $root, MaterialButton buttonBack,
      MaterialButton buttonNext, CoordinatorLayout coordinatorLayout, MaterialCardView cardView3,
      MaterialCardView cardsLayout, InlineAdaptiveBannerAdView inlineBanner,
      AppCompatImageView ivAdIcon, TextView progressText, AppCompatTextView titleGoal,
      AppCompatTextView tvTitleProgressType, AppCompatTextView tvValueInvested,
      AppCompatTextView tvValueProgressType, AppCompatTextView tvValuesGoal) {
    super($component, $root, buttonBack, buttonNext, coordinatorLayout, cardView3, cardsLayout, inlineBanner, ivAdIcon, progressText, titleGoal, tvTitleProgressType, tvValueInvested, tvValueProgressType, tvValuesGoal);
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean isPremium = mIsPremium;
    java.lang.Boolean isPaid = mIsPaid;
    boolean isPremiumBoolean = false;
    boolean isPaidBoolean = false;

    if ((dirtyFlags & 0x5L) != 0) {
      // Null counts as false, so an unset flag is applied as false.
      isPremiumBoolean = (isPremium) != (null) ? isPremium : false;
    }
    if ((dirtyFlags & 0x6L) != 0) {
      isPaidBoolean = (isPaid) != (null) ? isPaid : false;
    }

    // Worked case: setIsPaid(true) alone leaves the flags at 0x2. Since 0x2 & 0x5 is 0, the
    // premium views are left as they are and only the paid group is restyled with true.
    if ((dirtyFlags & 0x5L) != 0) {
      DimenUtils.applyContainerState(this.premiumContainer, isPremiumBoolean);
      DimenUtils.applyTextState(this.premiumTitleView, isPremiumBoolean);
      DimenUtils.applyTextState(this.premiumValueView, isPremiumBoolean);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      DimenUtils.applyContainerState(this.paidContainer, isPaidBoolean);
      DimenUtils.applyTextState(this.paidTitleView, isPaidBoolean);
      DimenUtils.applyTextState(this.paidValueView, isPaidBoolean);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // This assigns rather than ORs, yet any pending 0x1 or 0x2 change is still covered, because
      // 0x4 triggers both groups.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final void setIsPremium(Boolean isPremium) {
    mIsPremium = isPremium;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    k();
    requestRebind();
  }

  @Override
  public final void setIsPaid(Boolean isPaid) {
    mIsPaid = isPaid;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    k();
    requestRebind();
  }

  /**
   * Bits: 0x1 premium, 0x2 paid, 0x4 full refresh.
   */
  public long mDirtyFlags;
}

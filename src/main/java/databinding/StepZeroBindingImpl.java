/*
 * Binds the step-zero screen, attaches two included card bindings and fills them with fixed
 * colors, images and strings from resources. The constructor maps a 12-slot binding array and
 * records itself as each card's containing binding. It then tags the root and calls invalidateAll,
 * which sets bit 0x4 here and invalidates both cards. executeBindings applies the card contents
 * only when 0x4 is set, then calls m() on both cards after every pass.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.garbetec.irinterstitial.presentation.customviews.InlineAdaptiveBannerAdView;
import com.lanvato.fiftytwoweeks.R;

public final class StepZeroBindingImpl extends StepZeroBaseBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts();
    // the two cards are item_step_zero layouts included in the view at binding index 1
    sIncludes.layouts[1] = new String[] {"item_step_zero", "item_step_zero"};
    // Slots 2 and 3 receive the included card bindings; the constructor passes slot 3 as firstCard
    // and slot 2 as secondCard.
    sIncludes.indexes[1] = new int[] {2, 3};
    sIncludes.layoutIds[1] = new int[] {R.layout.item_step_zero,
            R.layout.item_step_zero};
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar_step_zero, 6);
    sViewsWithIds.put(R.id.appBarLayout, 4);
    sViewsWithIds.put(R.id.textView_title, 8);
    sViewsWithIds.put(R.id.linearLayout2, 7);
    sViewsWithIds.put(R.id.textView_step_zero_title, 5);
    sViewsWithIds.put(R.id.cta_button_about_challenge, 10);
    sViewsWithIds.put(R.id.inlineBanner, 11);
    sViewsWithIds.put(R.id.textView_subtitle, 9);
  }

  /**
   * Starts at -1 so every bit counts as dirty until invalidateAll replaces the value with 0x4.
   */
  public long mDirtyFlags = -1L;

  public StepZeroBindingImpl(DataBindingComponent bindingComponent, View root
      ) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private StepZeroBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    super(bindingComponent, root
        , (com.google.android.material.button.MaterialButton) bindings[10]
        , (ChallengeCardBinding) bindings[3]
        , (ChallengeCardBinding) bindings[2]
        , (com.garbetec.irinterstitial.presentation.customviews.InlineAdaptiveBannerAdView) bindings[11]
        , (com.google.android.material.appbar.MaterialToolbar) bindings[6]
        );
    // Setting the containing binding makes the cards' rebind requests go through this parent
    // binding.
    ViewDataBinding firstCard = this.firstCard;
    if (firstCard != null) {
      firstCard.mContainingBinding = this;
    }
    ViewDataBinding secondCard = this.secondCard;
    if (secondCard != null) {
      secondCard.mContainingBinding = this;
    }
    ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[1]).setTag(null);
    // Stores this binding on the root view under R.id.dataBinding so it can be looked up from the
    // view.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
            mDirtyFlags = 0x4L;
    }
    // The cards are invalidated before requestRebind, so their full-refresh bit is already set
    // when the parent pass runs.
    secondCard.invalidateAll();
    firstCard.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The parent reports pending work if either card has any, even when its own flags are 0.
    if (secondCard.hasPendingBindings()) {
        return true;
    }
    if (firstCard.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Only invalidateAll sets 0x4, so these values are written on the first pass and after each
    // full refresh; each card setter marks that card dirty and requests its rebind.
    if ((dirtyFlags & 0x4L) != 0) {
      firstCard.setBackgroundColor(mRoot.getContext().getColor(R.color.colorPrimary));
      firstCard.setImage(androidx.activity.b0_2.V(mRoot.getContext(), R.drawable.imagery_pig_monthly));
      firstCard.setTitle(mRoot.getResources().getString(R.string.monthly_description));
      firstCard.setTitleColor(mRoot.getContext().getColor(R.color.white));
      firstCard.setSubtitle(mRoot.getResources().getString(R.string.monthly));
      secondCard.setBackgroundColor(mRoot.getContext().getColor(R.color.colorSurface));
      secondCard.setImage(androidx.activity.b0_2.V(mRoot.getContext(), R.drawable.imagery_pig_weekly));
      secondCard.setTitle(mRoot.getResources().getString(R.string.weekly_description));
      secondCard.setTitleColor(mRoot.getContext().getColor(R.color.color_on_surface));
      secondCard.setSubtitle(mRoot.getResources().getString(R.string.weekly));
    }
    // This runs on every pass, even when 0x4 was clear.
    secondCard.m();
    firstCard.m();
  }
}

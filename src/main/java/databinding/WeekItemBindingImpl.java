/*
 * Renders one week row from its goal and enabled flag and forwards button clicks to the view
 * model. Each setter stores its value, sets a dirty bit and requests a rebind. executeBindings
 * takes and clears the bits, restyles all four views for the enabled state and writes the goal's
 * texts and states; on a full refresh it also attaches mCallback1. mCallback1 is built with this
 * class as its listener, and onClickCallback hands the current goal to the view model.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import callback.OnClickCallback;
import compat.ContextColors;
import app.goals.CurrencyFormatter;
import app.goal3.WeekGoal;
import utils.AppUtils;
import week.WeekViewModel;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lanvato.fiftytwoweeks.R;

public final class WeekItemBindingImpl extends WeekItemBinding implements OnClickCallback.Listener {

  /**
   * Views that have IDs but no expressions get slots 5 and 6 of the 7-slot binding array.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ripple_layout, 6);
    sViewsWithIds.put(R.id.weekLayout, 5);
  }
  public final OnClickCallback mCallback1;

  public WeekItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 7 is the size of the binding array, covering slots 0 to 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  private WeekItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    this.actionButton.setTag(null);
    this.statusView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Built before invalidateAll, so the full-refresh pass attaches a non-null listener; 1 is the
    // source id that onClickCallback receives.
    mCallback1 = new OnClickCallback(this, 1);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
            // 0x10 is the full-refresh bit. It belongs to masks 0x18 and 0x12 and is the only bit
            // that attaches the click listener.
            mDirtyFlags = 0x10L;
    }
    requestRebind();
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
  public final void setWeekIndex(int WeekIndex) {
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    k();
    super.requestRebind();
  }
  @Override
  public final void setViewModel(WeekViewModel ViewModel) {
    // No view shows the view model; it is only read on click, so the last value set is the one
    // used.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    k();
    super.requestRebind();
  }
  @Override
  public final void setIsEnabled(Boolean IsEnabled) {
    this.mIsEnabled = IsEnabled;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    k();
    super.requestRebind();
  }
  @Override
  public final void setGoal(WeekGoal Goal) {
    this.mGoal = Goal;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    k();
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    WeekGoal goal = mGoal;
    java.lang.Boolean isEnabled = mIsEnabled;
    boolean isEnabledBoolean = false;
    // Null or unset means disabled, because isEnabledBoolean stays false.
    if ((dirtyFlags & 0x18L) != 0 && isEnabled != null) {
      isEnabledBoolean = isEnabled;
    }
    // Worked case: setIsEnabled(false) gives flags 0x8. Since 0x8 & 0x18 is nonzero, the title
    // gets R.color.textDisabled and the button is disabled with the ic_locked icon tinted
    // textDisabled. The goal texts stay as they were, because 0x8 & 0x12 is 0.
    if ((dirtyFlags & 0x18L) != 0) {
      if (isEnabledBoolean) {
        this.titleView.setTextColor(ContextColors.getColor(this.titleView.getContext(), android.R.color.tab_indicator_text));
      } else {
        this.titleView.setTextColor(ContextColors.getColor(this.titleView.getContext(), R.color.textDisabled));
      }
      androidx.activity.b0_2.A0(this.subtitleView, isEnabledBoolean);
      if (isEnabledBoolean) {
        this.actionButton.setEnabled(true);
        this.actionButton.setImageDrawable(AppUtils.loadDrawable(this.actionButton.getContext(), R.drawable.ic_check_week_goal));
        this.actionButton.setSupportImageTintList(ContextColors.getColorStateList(this.actionButton.getContext(),
            R.color.color_on_primary));
      } else {
        this.actionButton.setEnabled(false);
        this.actionButton.setImageDrawable(AppUtils.loadDrawable(this.actionButton.getContext(), R.drawable.ic_locked));
        this.actionButton.setSupportImageTintList(ContextColors.getColorStateList(this.actionButton.getContext(),
            R.color.textDisabled));
      }
      androidx.activity.b0_2.A0(this.statusView, isEnabledBoolean);
    }
    // Runs after setGoal or a full refresh. mGoal must be set before such a pass, because getValue
    // is called on it.
    if ((dirtyFlags & 0x12L) != 0) {
      androidx.activity.b0_2.B0(this.titleView, goal);
      this.subtitleView.setText(CurrencyFormatter.format(goal.getValue()));
      androidx.activity.b0_2.C0(this.actionButton, goal);
      androidx.activity.b0_2.D0(this.statusView, goal);
    }
    // Runs only on a full refresh, which the constructor triggers, so the listener is attached
    // then and not on every variable change.
    if ((dirtyFlags & 0x10L) != 0) {
      this.actionButton.setOnClickListener(mCallback1);
    }
  }

  @Override
  public final void onClickCallback(int sourceId) {
    // sourceId is not checked, since this binding has one callback. A null view model drops the
    // click, and the goal passed on may be null if setGoal was never called.
    WeekGoal goal = mGoal;
    WeekViewModel viewModel = mViewModel;
    if (viewModel != null) {
      viewModel.onGoalClicked(goal);
    }
  }

  public long mDirtyFlags = -1L;
}

/*
 * Declares the binding for one week row: a title, a subtitle, a status text and a floating action
 * button. It also holds variables for the row's WeekGoal, an enabled flag and a WeekViewModel.
 * WeekItemBindingImpl implements the four setters and reads mGoal and mViewModel again when the
 * button is clicked.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.goal3.WeekGoal;
import week.WeekViewModel;

public abstract class WeekItemBinding extends ViewDataBinding {

  public static final int defaultValue = 0;

  public final FloatingActionButton actionButton;

  public final AppCompatTextView statusView;

  public final AppCompatTextView subtitleView;

  public final AppCompatTextView titleView;

  public WeekGoal mGoal;

  public Boolean mIsEnabled;

  public WeekViewModel mViewModel;

  public WeekItemBinding(Object _bindingComponent, View _root,
      AppCompatTextView titleView, AppCompatTextView subtitleView,
      FloatingActionButton actionButton, AppCompatTextView statusView
      ) {
    super(_root, 0, _bindingComponent);
    this.actionButton = actionButton;
    this.statusView = statusView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  public abstract void setViewModel(WeekViewModel viewModel);

  public abstract void setIsEnabled(Boolean isEnabled);

  public abstract void setGoal(WeekGoal goal);

  /**
   * Has no matching variable field in this class.
   */
  public abstract void setWeekIndex(int weekIndex);
}

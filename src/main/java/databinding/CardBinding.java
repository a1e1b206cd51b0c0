/*
 * Abstract data binding for one goal card. It holds the title, value, subtitle, delete and pay
 * views and the bound WeekGoal and GoalViewModel, while CardBindingImpl supplies the setters and
 * the actual view updates.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.goal3.WeekGoal;
import viewmodel.GoalViewModel;

public abstract class CardBinding extends ViewDataBinding
{
    public static final int LAYOUT_ID = 0;
    public final AppCompatImageButton deleteButton;
    /**
     * Public and not final; CardBindingImpl.setItem stores the item here and marks the item views
     * dirty, so a direct assignment does not trigger a rebind.
     */
    public WeekGoal item;
    public final FloatingActionButton payButton;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;
    public final AppCompatTextView valueText;
    public GoalViewModel viewModel;
    
    /**
     * The three text views share one type, so swapping titleText, valueText or subtitleText at a
     * call site compiles but shows the text in the wrong view.
     */
    public CardBinding(final Object o, final View view, final AppCompatTextView titleText, final AppCompatTextView valueText, final AppCompatImageButton deleteButton, final FloatingActionButton payButton, final AppCompatTextView subtitleText) {
        super(view, 0, o);
        this.titleText = titleText;
        this.valueText = valueText;
        this.deleteButton = deleteButton;
        this.payButton = payButton;
        this.subtitleText = subtitleText;
    }
    
    /**
     * No field backs the index; the subclass only raises a dirty bit for it.
     */
    public abstract void setIndex(final int p0);
    
    public abstract void setItem(final WeekGoal p0);
    
    public abstract void setViewModel(final GoalViewModel p0);
}

/*
 * Binds one WeekGoal card to its views and routes the delete and pay buttons to the GoalViewModel.
 * Each setter stores its value, raises a bit in dirtyFlags and calls requestRebind.
 * executeBindings then takes and clears the flags under the object lock and updates only the views
 * whose bits are set. Clicks read the item and viewModel when they happen, so a viewModel set
 * after binding still receives them.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.activity.b0_2;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lanvato.fiftytwoweeks.R;

import java.util.Objects;

import callback.ClickCallback;
import app.goals.CurrencyFormatter;
import app.goal3.WeekGoal;
import viewmodel.GoalViewModel;
import viewutil.ViewUtils;

public final class CardBindingImpl extends CardBinding implements ClickCallback.Listener
{
    /**
     * Maps layout ids that carry no binding tag to the array slots 6, 7 and 8 that mapBindings
     * fills.
     */
    public static final SparseIntArray CARD_KEYS;
    /**
     * Built once in the constructor with id 2, the id that handleClick's second case handles.
     */
    public final ClickCallback onPayClick;
    public final ClickCallback onDeleteClick;
    /**
     * Bits: 0x1 index, 0x2 item, 0x4 viewModel, 0x8 full refresh; every read and write happens
     * under synchronized(this).
     */
    public long dirtyFlags;
    
    static {
        (CARD_KEYS = new SparseIntArray()).put(R.id.constraintLayout3, 6);
        CardBindingImpl.CARD_KEYS.put(R.id.guideline11, 7);
        CardBindingImpl.CARD_KEYS.put(R.id.ripple_layout, 8);
    }
    
    public CardBindingImpl(final DataBindingComponent component, final View view) {
        // mapBindings collects nine views, slots 0 to 5 from the layout's binding tags and 6 to 8
        // from CARD_KEYS, matching the 6, 7 and 8 stored above.
        this(component, view, ViewDataBinding.mapBindings(component, view, 9, null, CardBindingImpl.CARD_KEYS));
    }
    
    private CardBindingImpl(final DataBindingComponent component, final View view, final Object[] array) {
        // Slots 4, 5, 1, 2 and 3 become title, value, delete, pay and subtitle, in the order
        // CardBinding's constructor takes them.
        super(component, view, (AppCompatTextView)array[4], (AppCompatTextView)array[5], (AppCompatImageButton)array[1], (FloatingActionButton)array[2], (AppCompatTextView)array[3]);
        // invalidateAll at the end overwrites this with 8, so the first executeBindings runs the
        // full refresh.
        this.dirtyFlags = -1L;
        final ConstraintLayout constraintLayout = (ConstraintLayout)array[6];
        final Guideline guideline = (Guideline)array[7];
        final MaterialRippleLayout rippleLayout = (MaterialRippleLayout)array[8];
        final ConstraintLayout cardContainer = (ConstraintLayout)array[0];
        // The binding tags are only needed while mapBindings finds the views, so they are cleared
        // once the views are found.
        this.titleText.setTag((Object)null);
        this.valueText.setTag((Object)null);
        cardContainer.setTag((Object)null);
        this.deleteButton.setTag((Object)null);
        this.payButton.setTag((Object)null);
        this.subtitleText.setTag((Object)null);
        // Storing the binding under R.id.dataBinding lets this object be found again from its root
        // view.
        view.setTag(R.id.dataBinding, (Object)this);
        // These ids are the n values handleClick switches on: 2 for the pay button and 1 for the
        // delete button.
        this.onPayClick = new ClickCallback(this, 2);
        this.onDeleteClick = new ClickCallback(this, 1);
        this.invalidateAll();
    }
    
    @Override
    public final void handleClick(final int n) {
        switch (n) {
            case 2: {
                // The item and viewModel are read at click time rather than bind time; with no
                // viewModel set, the click does nothing.
                final WeekGoal item = this.item;
                final GoalViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onGoalClick(item);
                    break;
                }
                break;
            }
            case 1: {
                final WeekGoal item2 = this.item;
                final GoalViewModel viewModel2 = this.viewModel;
                if (viewModel2 != null) {
                    viewModel2.onGoalClick(item2);
                    break;
                }
                break;
            }
        }
    }
    
    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        // The flags are copied and zeroed under the lock, so a setter that runs during the update
        // raises its bit again and gets a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final WeekGoal item = this.item;
        // 0xA is 0x2 | 0x8, so the item views refresh after setItem or invalidateAll. Example:
        // setItem alone leaves 0x2, and 0x2 & 0xA = 0x2, so this block runs and the listener block
        // below does not; setIndex alone leaves 0x1 and neither block runs.
        if ((0xAL & dirtyFlags) != 0x0L) {
            b0_2.B0(this.titleText, item);
            final TextView valueText = this.valueText;
            valueText.setText(CurrencyFormatter.format(item.getValue()));
            final View deleteButton = this.deleteButton;
            // Objects.equals treats a null paid as neither FALSE nor TRUE, so the delete button
            // shows only for exactly FALSE, the pay button only for exactly TRUE, and with null
            // both go to ViewUtils.hide.
            if (Objects.equals(item.getPaid(), Boolean.FALSE)) {
                deleteButton.setVisibility(View.VISIBLE);
            } else {
                ViewUtils.hide(deleteButton);
            }
            final FloatingActionButton payButton = this.payButton;
            if (Objects.equals(item.getPaid(), Boolean.TRUE)) {
                payButton.setVisibility(View.VISIBLE);
            } else {
                ViewUtils.hide(payButton);
            }
            b0_2.C0(this.payButton, item);
            b0_2.D0(this.subtitleText, item);
        }
        // Listeners are attached only on the full refresh; both callbacks are final, so attaching
        // them once is enough.
        if ((dirtyFlags & 0x8L) != 0x0L) {
            this.deleteButton.setOnClickListener(this.onDeleteClick);
            this.payButton.setOnClickListener(this.onPayClick);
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
            // Assigns rather than ORs: it replaces the constructor's -1 and any pending bits with
            // the single full-refresh bit 0x8, which the 0xA mask also covers for the item views.
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }
    
    @Override
    public final void setViewModel(final GoalViewModel viewModel) {
        // No view reads viewModel in executeBindings, only handleClick does, so bit 0x4 schedules
        // a pass that updates nothing on its own.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        this.k();
        this.requestRebind();
    }
    
    @Override
    public final void setIndex(final int index) {
        synchronized (this) {
            // The index is not stored, and bit 0x1 matches neither mask in executeBindings, so
            // this only schedules a pass that changes no view.
            this.dirtyFlags |= 0x1L;
        }
        this.k();
        this.requestRebind();
    }
    
    @Override
    public final void setItem(final WeekGoal item) {
        // The item is stored before its bit is raised, so the pass that follows always sees the
        // new item.
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.k();
        this.requestRebind();
    }
}

/*
 * Concrete deposit binding with no variables: dirtyFlags only records whether a rebind is pending,
 * and executeBindings clears it without touching any view.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanvato.fiftytwoweeks.R;

public final class DepositBindingImpl extends DepositBinding
{
    public static final SparseIntArray SPARSE_KEYS;
    public long dirtyFlags;
    
    static {
        SPARSE_KEYS = new SparseIntArray();
        // Gives the tv_all_deposits view id binding slot 1.
        DepositBindingImpl.SPARSE_KEYS.put(R.id.tv_all_deposits, 1);
    }
    
    public DepositBindingImpl(final Object o, final View view, final ConstraintLayout container) {
        super(o, view, container);
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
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
            // Bit 1 marks the binding stale before requestRebind schedules executeBindings, which
            // resets it to 0 and lets hasPendingBindings report false again.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
}

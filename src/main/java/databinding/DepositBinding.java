/*
 * Abstract data binding that exposes a single ConstraintLayout and declares no bound variables;
 * DepositBindingImpl adds the rebind bookkeeping.
 */
package databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DepositBinding extends ViewDataBinding
{
    public static final int LAYOUT_ID = 0;
    public final ConstraintLayout container;
    
    public DepositBinding(final Object o, final View view, final ConstraintLayout container) {
        super(view, 0, o);
        this.container = container;
    }
}

/*
 * Holds the views of a layout with a CoordinatorLayout root (a button, a frame, a ConstraintLayout
 * container, a linear progress indicator and a label) and returns that root through getRootView.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import binding.LayoutBinding;

public final class ProgressLayoutBinding implements LayoutBinding
{
    public final MaterialButton button;
    public final ConstraintLayout container;
    public final AppCompatTextView label;
    public final FrameLayout frame;
    public final LinearProgressIndicator progressIndicator;
    public final CoordinatorLayout root;
    
    /**
     * The arguments are root, button, frame, container, progressIndicator, label, which is not the
     * field order, so callers must follow this sequence.
     */
    public ProgressLayoutBinding(final CoordinatorLayout root, final MaterialButton button, final FrameLayout frame, final ConstraintLayout container, final LinearProgressIndicator progressIndicator, final AppCompatTextView label) {
        this.root = root;
        this.button = button;
        this.frame = frame;
        this.container = container;
        this.progressIndicator = progressIndicator;
        this.label = label;
    }
    
    @Override
    public View getRootView() {
        return (View)this.root;
    }
}

/*
 * Holds direct references to the views of a layout whose root is a ConstraintLayout, and returns
 * that root as its LayoutBinding view.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import binding.LayoutBinding;

public final class ButtonLayoutBinding implements LayoutBinding
{
    public final ConstraintLayout container;
    public final AppCompatImageView imageView;
    public final AppCompatTextView label;
    public final LottieAnimationView animationView;
    public final FrameLayout frame;
    public final MaterialButton button;
    public final ConstraintLayout root;
    
    /**
     * The argument order is root, animationView, frame, imageView, container, button, label, which
     * differs from the field order. Because root and container are both ConstraintLayout, swapping
     * those two arguments still compiles, so callers must keep this exact sequence.
     */
    public ButtonLayoutBinding(final ConstraintLayout root, final LottieAnimationView animationView, final FrameLayout frame, final AppCompatImageView imageView, final ConstraintLayout container, final MaterialButton button, final AppCompatTextView label) {
        this.root = root;
        this.animationView = animationView;
        this.frame = frame;
        this.imageView = imageView;
        this.container = container;
        this.button = button;
        this.label = label;
    }
    
    @Override
    public View getRootView() {
        return (View)this.root;
    }
}

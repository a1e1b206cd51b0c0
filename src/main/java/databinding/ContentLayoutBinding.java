/*
 * Holds the views of the goal name step and can build itself from a freshly inflated layout,
 * exposing the CoordinatorLayout root through getRootView.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.garbetec.irinterstitial.presentation.customviews.InlineAdaptiveBannerAdView;

import binding.LayoutBinding;
import com.lanvato.fiftytwoweeks.R;

public final class ContentLayoutBinding implements LayoutBinding
{
    public final InlineAdaptiveBannerAdView bannerView;
    public final MaterialButton button;
    public final LottieAnimationView animationView;
    /** The same view as animationView, under the name the goal name step's listeners read. */
    public final LottieAnimationView lottieAnimationView;
    public final TextInputEditText input;
    public final TextView textView;
    public final CoordinatorLayout root;
    
    public ContentLayoutBinding(final CoordinatorLayout root, final MaterialButton button, final TextInputEditText input, final InlineAdaptiveBannerAdView bannerView, final LottieAnimationView animationView, final TextView textView) {
        this.root = root;
        this.button = button;
        this.input = input;
        this.bannerView = bannerView;
        this.animationView = animationView;
        this.lottieAnimationView = animationView;
        this.textView = textView;
    }
    
    @Override
    public View getRootView() {
        return (View)this.root;
    }

    /** Inflates activity_goal_v2, the goal name step. */
    public static ContentLayoutBinding inflate(final LayoutInflater inflater) {
        // Inflated with no parent and attachToRoot false, so the view is returned detached and the
        // caller must attach it, for example as activity content.
        final View root = inflater.inflate(R.layout.activity_goal_v2, null, false);
        // Each findViewById result is cast to its constructor parameter type, and the root to
        // CoordinatorLayout. A view of another type throws ClassCastException here, while an id
        // missing from the layout leaves that field null. The arguments follow the constructor's
        // order: button, input, banner, animation, title text.
        return new ContentLayoutBinding((CoordinatorLayout) root, root.findViewById(R.id.buttonNext), root.findViewById(R.id.goalNameInputText), root.findViewById(R.id.inlineBanner), root.findViewById(R.id.lottieAnimationView), root.findViewById(R.id.titleGoal));
    }
}

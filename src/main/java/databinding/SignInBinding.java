/*
 * Holds the sign-in frame's views: the back image, a loading frame, a progress bar and the toolbar
 * button. The caller finds them and passes them in, the fields are never reassigned, and getRoot
 * returns the CoordinatorLayout.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/** View binding of fragment_sign_in: the sign-in frame around its navigation host. */
public final class SignInBinding implements ViewBinding {
    private final CoordinatorLayout rootView;
    public final AppCompatImageView signInBack;
    public final FrameLayout signInLayoutLoading;
    public final ProgressBar signInProgress;
    public final MaterialButton signUpToolbarButton;

    /**
     * Only stores its arguments and does not check any of them for null.
     */
    public SignInBinding(CoordinatorLayout rootView, AppCompatImageView signInBack, FrameLayout signInLayoutLoading,
            ProgressBar signInProgress, MaterialButton signUpToolbarButton) {
        this.rootView = rootView;
        this.signInBack = signInBack;
        this.signInLayoutLoading = signInLayoutLoading;
        this.signInProgress = signInProgress;
        this.signUpToolbarButton = signUpToolbarButton;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}

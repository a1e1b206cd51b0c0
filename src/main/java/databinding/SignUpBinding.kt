/*
 * Holds the sign-up frame's views as read-only properties set once by the constructor. It mirrors
 * SignInBinding with the same kinds of views.
 */
package databinding

import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton

/** View binding of fragment_sign_up: the sign-up frame around its navigation host. */
class SignUpBinding(
    val alertContainer: CoordinatorLayout,
    val signInBack: AppCompatImageView,
    val signUpLayoutLoading: FrameLayout,
    val signUpProgress: ProgressBar,
    val signUpToolbarButton: MaterialButton
) : ViewBinding {
    /**
     * Returns the CoordinatorLayout passed first to the constructor.
     */
    override fun getRoot(): CoordinatorLayout = alertContainer
}

/*
 * Holds the email sign-in screen's views: the sign-in button, the forgot-password text, and for
 * both email and password the TextInputLayout wrapper and the TextInputEditText inside it. The
 * caller finds all seven and hands them in, and getRoot returns the CoordinatorLayout.
 */
package oj;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/** View binding of fragment_login_with_email. */
public final class FragmentLoginWithEmailBinding implements ViewBinding {
    private final CoordinatorLayout rootView;
    public final MaterialButton signInButton;
    /**
     * Errors and hints are shown on these wrapper layouts, while the typed text is read from the
     * input fields below.
     */
    public final TextInputLayout signInEditTextEmail;
    public final TextInputLayout signInEditTextPassword;
    public final TextInputEditText signInEmailInput;
    public final AppCompatTextView signInForgotPassword;
    public final TextInputEditText signInPasswordInput;

    /**
     * The email and password arguments come in pairs of the same types, so the compiler cannot
     * catch a swap.
     */
    public FragmentLoginWithEmailBinding(CoordinatorLayout rootView, MaterialButton signInButton,
            TextInputLayout signInEditTextEmail, TextInputLayout signInEditTextPassword,
            TextInputEditText signInEmailInput, AppCompatTextView signInForgotPassword,
            TextInputEditText signInPasswordInput) {
        this.rootView = rootView;
        this.signInButton = signInButton;
        this.signInEditTextEmail = signInEditTextEmail;
        this.signInEditTextPassword = signInEditTextPassword;
        this.signInEmailInput = signInEmailInput;
        this.signInForgotPassword = signInForgotPassword;
        this.signInPasswordInput = signInPasswordInput;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}

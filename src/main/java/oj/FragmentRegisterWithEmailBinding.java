/*
 * Holds the email sign-up screen's views: the privacy and terms texts, the sign-up button, the
 * name, email and password inputs, and TextInputLayout wrappers for email and password. The caller
 * finds all nine views and passes them in, and getRoot returns the CoordinatorLayout.
 */
package oj;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/** View binding of fragment_register_with_email. */
public final class FragmentRegisterWithEmailBinding implements ViewBinding {
    private final CoordinatorLayout rootView;
    public final AppCompatTextView signInEmailPrivacyTextView;
    public final AppCompatTextView signInEmailTermsText;
    public final MaterialButton signUpButtom;
    /**
     * Only email and password have a wrapper field, so this binding has no TextInputLayout for the
     * name.
     */
    public final TextInputLayout signUpEditTextEmail;
    public final TextInputLayout signUpEditTextPassword;
    public final TextInputEditText signUpEmailInput;
    /**
     * The name input sits between the email and password inputs, both here and in the argument
     * list.
     */
    public final TextInputEditText signUpNameInput;
    public final TextInputEditText signUpPasswordInput;

    /**
     * Three TextInputEditText arguments sit in a row, and two more pairs share types, so an
     * argument order mistake still compiles.
     */
    public FragmentRegisterWithEmailBinding(CoordinatorLayout rootView,
            AppCompatTextView signInEmailPrivacyTextView, AppCompatTextView signInEmailTermsText,
            MaterialButton signUpButtom, TextInputLayout signUpEditTextEmail,
            TextInputLayout signUpEditTextPassword, TextInputEditText signUpEmailInput,
            TextInputEditText signUpNameInput, TextInputEditText signUpPasswordInput) {
        this.rootView = rootView;
        this.signInEmailPrivacyTextView = signInEmailPrivacyTextView;
        this.signInEmailTermsText = signInEmailTermsText;
        this.signUpButtom = signUpButtom;
        this.signUpEditTextEmail = signUpEditTextEmail;
        this.signUpEditTextPassword = signUpEditTextPassword;
        this.signUpEmailInput = signUpEmailInput;
        this.signUpNameInput = signUpNameInput;
        this.signUpPasswordInput = signUpPasswordInput;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}

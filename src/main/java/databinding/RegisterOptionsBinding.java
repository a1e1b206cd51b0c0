/*
 * Holds the register choice screen's views, found by the caller and given to the constructor.
 * These are the same two button fields as LoginOptionsBinding plus the privacy and terms texts.
 * getRoot returns the ConstraintLayout.
 */
package databinding;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/** View binding of fragment_register_options. */
public final class RegisterOptionsBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final MaterialButton registerButtonGoogle;
    public final MaterialButton registerButtonMoreOptions;
    public final AppCompatTextView signInEmailPrivacyTextView;
    public final AppCompatTextView signInEmailTermsText;

    /**
     * The two buttons share one type and the two texts share another, so swapping either pair
     * still compiles.
     */
    public RegisterOptionsBinding(ConstraintLayout rootView, MaterialButton registerButtonGoogle,
            MaterialButton registerButtonMoreOptions, AppCompatTextView signInEmailPrivacyTextView,
            AppCompatTextView signInEmailTermsText) {
        this.rootView = rootView;
        this.registerButtonGoogle = registerButtonGoogle;
        this.registerButtonMoreOptions = registerButtonMoreOptions;
        this.signInEmailPrivacyTextView = signInEmailPrivacyTextView;
        this.signInEmailTermsText = signInEmailTermsText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

/*
 * Holds the login choice screen's root layout and its two buttons. Whoever found the views passes
 * them to the constructor, and getRoot hands the root back to ViewBinding callers.
 */
package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/** View binding of fragment_login_options. */
public final class LoginOptionsBinding implements ViewBinding {
    /**
     * Private, so callers reach the root only through getRoot.
     */
    private final ConstraintLayout rootView;
    public final MaterialButton registerButtonGoogle;
    public final MaterialButton registerButtonMoreOptions;

    public LoginOptionsBinding(ConstraintLayout rootView, MaterialButton registerButtonGoogle,
            MaterialButton registerButtonMoreOptions) {
        this.rootView = rootView;
        this.registerButtonGoogle = registerButtonGoogle;
        this.registerButtonMoreOptions = registerButtonMoreOptions;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

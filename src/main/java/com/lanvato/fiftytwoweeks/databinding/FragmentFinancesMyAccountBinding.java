/*
 * Holds the views of the my-account screen, every one of them passed in ready-made by whoever
 * constructs it; nothing in the class inflates a layout or looks a view up by id. The constructor
 * copies each argument into the field of the same name, and getRoot hands back the
 * CoordinatorLayout given first. Whatever views the caller supplies are therefore exactly what the
 * screen code reads through these public fields.
 */
package com.lanvato.fiftytwoweeks.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lanvato.fiftytwoweeks.R;

// View binding of R.layout.fragment_finances_my_account.
public final class FragmentFinancesMyAccountBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, unlike the public child views below, which
     * callers read directly.
     */
    private final CoordinatorLayout rootView;
    public final AppCompatTextView NamePersonTextView;
    public final MaterialButton buttonConfirmChanges;
    public final AppCompatImageView imageViewMyAccount;
    public final FrameLayout myAccountLoadingLayout;
    public final MaterialToolbar myAccountToolbar;
    public final AppCompatTextView optionsEmail;
    public final ProgressBar progressBar;
    public final TextInputLayout textInputLayoutNewPassword;
    public final TextInputLayout textInputLayoutPassword;
    public final TextInputLayout textInputLayoutPasswordRepeat;
    public final TextInputEditText textInputNewPassword;
    public final TextInputEditText textInputPassword;
    public final TextInputEditText textInputPasswordRepeat;

    /**
     * Arguments are stored exactly as given, in this order, with no null or type checks, so a null
     * passed for a view stays null in its public field and only fails once that field is used.
     */
    public FragmentFinancesMyAccountBinding(CoordinatorLayout rootView, AppCompatTextView NamePersonTextView,
            MaterialButton buttonConfirmChanges, AppCompatImageView imageViewMyAccount,
            FrameLayout myAccountLoadingLayout, MaterialToolbar myAccountToolbar, AppCompatTextView optionsEmail,
            ProgressBar progressBar, TextInputLayout textInputLayoutNewPassword,
            TextInputLayout textInputLayoutPassword, TextInputLayout textInputLayoutPasswordRepeat,
            TextInputEditText textInputNewPassword, TextInputEditText textInputPassword,
            TextInputEditText textInputPasswordRepeat) {
        this.rootView = rootView;
        this.NamePersonTextView = NamePersonTextView;
        this.buttonConfirmChanges = buttonConfirmChanges;
        this.imageViewMyAccount = imageViewMyAccount;
        this.myAccountLoadingLayout = myAccountLoadingLayout;
        this.myAccountToolbar = myAccountToolbar;
        this.optionsEmail = optionsEmail;
        this.progressBar = progressBar;
        this.textInputLayoutNewPassword = textInputLayoutNewPassword;
        this.textInputLayoutPassword = textInputLayoutPassword;
        this.textInputLayoutPasswordRepeat = textInputLayoutPasswordRepeat;
        this.textInputNewPassword = textInputNewPassword;
        this.textInputPassword = textInputPassword;
        this.textInputPasswordRepeat = textInputPasswordRepeat;
    }

    /**
     * Satisfies ViewBinding with the narrower CoordinatorLayout type, so callers can use
     * coordinator features on the root without a cast.
     */
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}

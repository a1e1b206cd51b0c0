/*
 * Handles view clicks for several screens, picking the action by the kind fixed at construction
 * and applying it to the stored target. Kind 0 hands the click to c8_2.a. Other branches call a
 * listener held by the target (password change, not now, more options), dismiss a goal sheet, open
 * the privacy policy, or go back. The listeners are optional: when one is null the click does
 * nothing, except in the not-now case, which still dismisses its sheet.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import app.bottomsheet.GoalFinishedBottomSheet;
import app.clicks.AboutNotificationsSheet;
import app.signin.SignInFragment;

import com.inmobi.media.c8_2;
import com.ixtevik.libfinances.ui.privacy.PrivacyPolicyActivity;
import com.ixtevik.libfinances.ui.setup.signin.FinancesSignInMoreOptionsFragment;
import com.lanvato.fiftytwoweeks.presentation.views.IntroActivity;
import com.lanvato.fiftytwoweeks.presentationv2.internetcheck.InternetCheckActivity;

import myaccount.MyAccountFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ViewClickListener implements View.OnClickListener {
    public final Object target;
    /**
     * Values 0 to 5 have their own branch; any other value runs the default back-press branch.
     */
    public final int kind;

    public ViewClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                c8_2.a((c8_2) target, view);
                return;
            case 1:
                MyAccountFragment myAccountFragment = (MyAccountFragment) target;
                Intrinsics.checkNotNullParameter(myAccountFragment, "this$0");
                // Both password fields are read as strings at click time and passed as they are;
                // nothing here checks that they are non-empty or differ.
                String primaryText = String.valueOf(myAccountFragment.getBinding().textInputPassword.getText());
                String secondaryText = String.valueOf(myAccountFragment.getBinding().textInputNewPassword.getText());
                MyAccountFragment.MyAccountListener listener = myAccountFragment.listener;
                if (listener != null) {
                    listener.onPasswordChanged(primaryText, secondaryText);
                    return;
                }
                return;
            case 2:
                AboutNotificationsSheet aboutNotificationsSheet2;
                aboutNotificationsSheet2 = (AboutNotificationsSheet) target;
                Intrinsics.checkNotNullParameter(aboutNotificationsSheet2, "this$0");
                AboutNotificationsSheet.Callbacks callbacks = aboutNotificationsSheet2.getListener();
                // The sheet is dismissed whether or not a listener is set.
                if (callbacks != null) {
                    callbacks.onNotNowClick();
                }
                aboutNotificationsSheet2.dismiss();
                return;
            case 3:
                FinancesSignInMoreOptionsFragment financesSignInMoreOptionsFragment = (FinancesSignInMoreOptionsFragment) target;
                Intrinsics.checkNotNullParameter(financesSignInMoreOptionsFragment, "this$0");
                SignInFragment.SignInListener signInListener = financesSignInMoreOptionsFragment.getListener();
                if (signInListener != null) {
                    signInListener.onMoreOptionsSelected();
                    return;
                }
                return;
            case 4:
                GoalFinishedBottomSheet goalFinishedBottomSheet = (GoalFinishedBottomSheet) target;
                Intrinsics.checkNotNullParameter(goalFinishedBottomSheet, "this$0");
                goalFinishedBottomSheet.dismiss();
                return;
            case 5:
                IntroActivity introActivity = (IntroActivity) target;
                Intrinsics.checkNotNullParameter(introActivity, "this$0");
                Intent intent = new Intent(introActivity, PrivacyPolicyActivity.class);
                // Request code -1 is negative, so Android treats the call like startActivity and
                // delivers no result to onActivityResult.
                introActivity.startActivityForResult(intent, -1, null);
                return;
            default:
                // Reached for every kind outside 0 to 5.
                InternetCheckActivity internetCheckActivity = (InternetCheckActivity) target;
                Intrinsics.checkNotNullParameter(internetCheckActivity, "this$0");
                internetCheckActivity.onBackPressed();
                return;
        }
    }
}

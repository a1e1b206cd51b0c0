/*
 * Runs one of several unrelated click actions, chosen by the integer kind fixed at construction
 * and applied to the stored target object. Kind 0 hands the click to p6_2.a. Kinds 1 to 4 open
 * this app's system settings page, report sign-in success, dismiss a goal sheet, or open the
 * premium screen, and any other kind asks a progression screen to request and show an ad. The
 * target must match the type its kind casts to, or the click throws ClassCastException.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.inmobi.media.p6_2;
import com.ixtevik.libfinances.ui.notifications.AboutNotificationsActivity;
import com.lanvato.fiftytwoweeks.presentation.views.PremiumActivity;
import com.lanvato.fiftytwoweeks.presentation.views.MainActivity;
import com.lanvato.fiftytwoweeks.presentationv2.goaltype.ProgressionTypeActivity;

import app.bottomsheet.GoalDetailBottomSheet;
import app.signin.SignInFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Object the action works on; its real type depends on kind and is checked only by the cast
     * inside onClick.
     */
    public final Object target;
    /**
     * Picks the switch branch; values other than 0 to 4 all run the default branch.
     */
    public final int kind;

    public ActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                p6_2.a((p6_2) target, view);
                return;
            case 1:
                AboutNotificationsActivity aboutNotificationsActivity = (AboutNotificationsActivity) target;
                Intrinsics.checkNotNullParameter(aboutNotificationsActivity, "this$0");
                // open this app's page in the system settings
                try {
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    // The settings screen needs a package: URI naming this app, built here from
                    // the application context's package name.
                    Uri uri = Uri.fromParts("package", aboutNotificationsActivity.getApplicationContext().getPackageName(), null);
                    intent.setData(uri);
                    aboutNotificationsActivity.startActivity(intent);
                    return;
                } catch (Exception e) {
                    // A failure to start settings, for example no activity handling the intent, is
                    // only printed, and the click ends with no other effect.
                    e.printStackTrace();
                    return;
                }
            case 2:
                SignInFragment signInFragment = (SignInFragment) target;
                Intrinsics.checkNotNullParameter(signInFragment, "this$0");
                SignInFragment.SignInListener signInListener = signInFragment.listener;
                // The listener is optional; when it is null the click does nothing.
                if (signInListener != null) {
                    signInListener.onLoginSuccess();
                    return;
                }
                return;
            case 3:
                GoalDetailBottomSheet goalDetailBottomSheet = (GoalDetailBottomSheet) target;
                Intrinsics.checkNotNullParameter(goalDetailBottomSheet, "this$0");
                goalDetailBottomSheet.dismiss();
                return;
            case 4:
                MainActivity mainActivity = (MainActivity) target;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // Starts PremiumActivity from the main screen with no extras.
                mainActivity.startActivity(new Intent(mainActivity, PremiumActivity.class));
                return;
            default:
                // Reached for every kind outside 0 to 4, so a target of another type throws
                // ClassCastException here.
                ProgressionTypeActivity progressionTypeActivity = (ProgressionTypeActivity) target;
                Intrinsics.checkNotNullParameter(progressionTypeActivity, "this$0");
                progressionTypeActivity.requestAndShowAd();
                return;
        }
    }
}

/*
 * Handles a dialog click in one of two ways, picked by mode. Mode 0 sends UpdateDismissedEvent to
 * the splash activity's view model. Any other mode forwards the JsResult, the dialog and the
 * button to w9_2$h.c.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.webkit.JsResult;

import com.garbetec.irinterstitial.presentation.splash.SplashActivity;
import com.garbetec.irinterstitial.presentation.splash.SplashEvent;
import com.inmobi.media.w9_2$h;

public final class SplashClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Object target;

    /**
     * For mode 0 the target must be a SplashActivity, and for any other mode a JsResult; otherwise
     * onClick throws ClassCastException.
     */
    public SplashClickListener(Object splashActivity, int mode) {
        this.mode = mode;
        this.target = splashActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.mode) {
            case 0:
                SplashActivity activity = (SplashActivity) this.target;
                int forceSignIn = SplashActivity.NO_FLAGS;
                activity.getViewModel().processEvent(SplashEvent.UpdateDismissedEvent.INSTANCE);
                return;
            default:
                w9_2$h.c((JsResult) this.target, dialogInterface, which);
                return;
        }
    }
}

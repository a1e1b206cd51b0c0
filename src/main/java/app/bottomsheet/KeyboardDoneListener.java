/*
 * Editor action handler for the feedback text field. On the send action it submits the feedback
 * through the activity, the same call CollapseSheetClickListener makes, and then hides the soft
 * keyboard. Every other action is left to the TextView's default handling.
 */
package app.bottomsheet;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.lanvato.fiftytwoweeks.presentation.dialogs.FeedbackBottomSheetActivity;
import kotlin.jvm.internal.Intrinsics;

public final class KeyboardDoneListener implements TextView.OnEditorActionListener {
    public final FeedbackBottomSheetActivity activity;
    public final BottomSheetBehavior behavior;

    public KeyboardDoneListener(BottomSheetBehavior bottomSheetBehavior, FeedbackBottomSheetActivity feedbackBottomSheetActivity) {
        this.activity = feedbackBottomSheetActivity;
        this.behavior = bottomSheetBehavior;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        int i2 = FeedbackBottomSheetActivity.DEFAULT_RATE;
        FeedbackBottomSheetActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        BottomSheetBehavior behavior2 = this.behavior;
        Intrinsics.checkNotNullParameter(behavior2, "$behavior2");
        // 4 is EditorInfo.IME_ACTION_SEND. Returning false lets the TextView handle other actions
        // such as done or next in its usual way.
        if (i != 4) {
            return false;
        }
        // The feedback is submitted before the keyboard is hidden, so it is sent even when the
        // keyboard cannot be hidden below.
        activity.submitFeedback(behavior2);
        View currentFocus = activity.getCurrentFocus();
        // With nothing focused there is no window token to hide the keyboard from, but the action
        // is still reported as handled.
        if (currentFocus == null) {
            return true;
        }
        Object systemService = activity.getSystemService("input_method");
        // The instanceof check gives null instead of throwing when the service is missing or has
        // another type.
        InputMethodManager inputMethodManager = systemService instanceof InputMethodManager ? (InputMethodManager) systemService : null;
        if (inputMethodManager == null) {
            return true;
        }
        inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        return true;
    }
}

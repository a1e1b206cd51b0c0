package results;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.lanvato.fiftytwoweeks.presentation.views.MoreOptionsActivity;

/**
 * Result handler shared by several screens; kind selects the screen target is cast to. Kind 3
 * takes the result of the feedback sheet opened from the options screen.
 */
public final class MultiResultCallback implements ActivityResultCallback<ActivityResult> {
    public final Object target;
    public final int kind;

    public MultiResultCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        switch (kind) {
            case 3:
                MoreOptionsActivity moreOptionsActivity = (MoreOptionsActivity) target;
                // show_dialog is cleared whatever result the feedback sheet returns.
                moreOptionsActivity.getContextHelper().putBoolean2("show_dialog", false);
                return;
            default:
                return;
        }
    }
}

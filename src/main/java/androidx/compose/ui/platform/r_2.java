package androidx.compose.ui.platform;

import android.view.View;
import android.view.WindowManager;

import com.lanvato.fiftytwoweeks.presentation.views.EditGoalActivity;

/**
 * Runs one of several deferred tasks, selected by the type code. Code 6 blocks the goal editor's
 * window and shows its loading overlay while the edit is saved.
 */
public final class r_2 implements Runnable {
    public final Object target;
    public final int type;

    public r_2(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public final void run() {
        switch (type) {
            case 6:
                EditGoalActivity editGoalActivity = (EditGoalActivity) target;
                // No touches reach the window until the save answers.
                editGoalActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                editGoalActivity.binding.editLayoutLoading.setVisibility(View.VISIBLE);
                editGoalActivity.binding.editProgress.setVisibility(View.VISIBLE);
                return;
            default:
                return;
        }
    }
}

package actions;

import android.app.TimePickerDialog;
import android.content.Intent;
import android.text.format.DateFormat;
import android.view.View;

import com.ixtevik.libfinances.ui.notifications.AboutNotificationsActivity;
import com.lanvato.fiftytwoweeks.presentation.views.EditGoalActivity;

/**
 * Click handler of the goal editor's buttons; kind selects the action. Kind 1 opens the hour
 * picker, whose result goes to the editor's onTimeSet; kind 2 opens the notifications help.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final EditGoalActivity target;
    public final int kind;

    public ActionClickListener(EditGoalActivity target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        EditGoalActivity editGoalActivity = target;
        switch (kind) {
            case 1:
                // Opens at 00:00, like the reminder step of the goal wizard.
                TimePickerDialog timePicker = new TimePickerDialog(editGoalActivity, editGoalActivity, 0, 0,
                        DateFormat.is24HourFormat(editGoalActivity));
                timePicker.show();
                return;
            default:
                editGoalActivity.startActivity(new Intent(editGoalActivity, AboutNotificationsActivity.class));
                return;
        }
    }
}

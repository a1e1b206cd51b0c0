package app.auth

import app.goal3.GoalFirebase
import app.goals.firestore.Callback
import com.lanvato.fiftytwoweeks.presentation.views.LoginActivity

class LoginPendingCallback(val activity: LoginActivity) : Callback<MutableList<GoalFirebase>?> {

    override fun onResult(list: MutableList<GoalFirebase>?) {
        // Null results are added too, giving one entry per answered query.
        activity.goalTasks.add(list)
    }
}

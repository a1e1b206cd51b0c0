package app.auth

import app.goal3.GoalFirebase
import app.goals.firestore.Callback
import com.lanvato.fiftytwoweeks.presentation.views.RegisterActivity

class RegisterPendingCallback(val activity: RegisterActivity) : Callback<List<GoalFirebase>?> {

    override fun onResult(result: List<GoalFirebase>?) {
        // Null results are added too, giving one entry per answered query.
        activity.goalEntries.add(result)
    }
}

/*
 * Signs the user out once their goals arrive: cancels the alarm of each goal that has an id, signs
 * out of Firebase Auth and Google sign-in, then closes the screen.
 */
package app.auth

import app.goal3.GoalFirebase
import app.goals.GoalAlarms
import app.goals.firestore.Callback
import com.lanvato.fiftytwoweeks.presentation.views.MoreOptionsActivity

class MoreOptionsSignOutCallback(
        val activity: MoreOptionsActivity
) : Callback<@JvmSuppressWildcards List<GoalFirebase>> {

    override fun onResult(result: List<GoalFirebase>) {
        if (result != null) {
            for (goal in result)
                goal.id?.let { GoalAlarms.cancelAlarm(activity.applicationContext, it) }
        }

        activity.firebaseAuth.signOut()
        activity.googleSignInClient.signOut()
        activity.finish()
    }
}

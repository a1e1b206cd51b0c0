/*
 * Starts the held intent from the edit screen when the interstitial listener reports completion.
 */
package app.auth

import android.content.Intent
import ads.interstitial.OnCompleteListener2
import com.lanvato.fiftytwoweeks.presentation.views.EditGoalActivity

class GoalDetailNavigator(
        val activity: EditGoalActivity,
        val intent: Intent
) : OnCompleteListener2 {
    override fun onComplete() {
        activity.startActivity(intent)
    }
}

/*
 * Handles the outcome of saving an edited goal: the loading overlay is hidden whatever the result,
 * and on success the goal goes to the detail screen behind a "goals" interstitial.
 */
package app.auth

import android.app.Activity
import android.content.Intent
import android.view.View
import ads.interstitial.InterstitialManager
import ads.interstitial.OnCompleteListener2
import app.ads2.ActivityHost
import app.goals.firestore.Callback
import com.lanvato.fiftytwoweeks.presentation.views.EditGoalActivity
import com.lanvato.fiftytwoweeks.presentation.views.goaldetail.GoalDetailActivity

class ResultCallback(val activity: EditGoalActivity) : Callback<Boolean?> {
    override fun onResult(result: Boolean?) {
        activity.runOnUiThread(Runnable {
            activity.binding.editLayoutLoading.visibility =
                View.GONE
        })
        // Only true goes on; false or null leaves the user on the edit form.
        if (result == true) {
            var intent: Intent = Intent(activity, GoalDetailActivity::class.java)
            intent.putExtra(
                "goal_firebase",
                activity.goalFirebase
            )
            // CLEAR_TOP drops any screens above an existing detail screen in the task.
            intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            val activityHost: ActivityHost = activity.presenterLazy
            val listener: OnCompleteListener2 = GoalDetailNavigator(activity, intent)
            val hostActivity: Activity = activityHost.activity
            InterstitialManager("goals", hostActivity).showInterstitial2(
                hostActivity,
                listener
            )
            // Finishes right after asking for the ad; GoalDetailNavigator starts the detail screen
            // from this activity when the ad completes.
            activity.finish()
        }
    }
}

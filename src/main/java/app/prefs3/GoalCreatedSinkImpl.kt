/*
 * Records goal creation by writing true to the goal_created key of the injected preferences,
 * applied asynchronously.
 */
package app.prefs3

import android.content.SharedPreferences

class GoalCreatedSinkImpl(val prefs: SharedPreferences) : GoalCreatedSink {
    override fun setGoalCreated() {
        prefs.edit().putBoolean("goal_created", true).apply()
    }
}

/*
 * Keeps each goal field in the injected SharedPreferences under its own key. Each setter opens and
 * applies its own editor, so writes are asynchronous and independent of one another. When a key is
 * absent, the getters return -1 for the goal type, 0 for the week day, false for flags and an
 * empty string for text. The reminder and madeFirstGoal flags are only ever set to true here.
 */
package app.prefs3

import android.content.SharedPreferences

class GoalStoreImpl(val prefs: SharedPreferences) : GoalStore {

    override fun getGoalType(): Int {
        // -1 means no goal type is stored, and it is also the value reset writes.
        return prefs.getInt("goal_type", -1)
    }

    override fun getGoal(): String {
        // The elvis operator keeps the return type non-null even if getString yields null.
        return prefs.getString("goal", "") ?: ""
    }

    override fun setGoal(goal: String?) {
        // Passing null to putString removes the key, so a later getGoal returns the empty default.
        prefs.edit().putString("goal", goal).apply()
    }

    override fun setWhenStart(whenStart: String) {
        prefs.edit().putString("when_start", whenStart).apply()
    }

    override fun setGoalType(goalType: Int) {
        prefs.edit().putInt("goal_type", goalType).apply()
    }

    /**
     * Makes seven separate apply calls instead of one batched edit, restoring the getters'
     * defaults; the reminder and madeFirstGoal flags are left unchanged.
     */
    override fun reset() {
        setGoal("")
        setWhenStart("")
        setValueToSave("")
        setHour("")
        setGoalType(-1)
        setUserRewarded(false)
        setWeekDay(0)
    }

    override fun setReminder() {
        prefs.edit().putBoolean("reminder", true).apply()
    }

    override fun getValueToSave(): String {
        return prefs.getString("value_to_save", "") ?: ""
    }

    override fun hasGoals(): Boolean {
        return prefs.getBoolean("has_goals", false)
    }

    override fun hasReminder(): Boolean {
        return prefs.getBoolean("reminder", false)
    }

    override fun hasMadeFirstGoal(): Boolean {
        return prefs.getBoolean("madeFirstGoal", false)
    }

    override fun getWhenStart(): String {
        return prefs.getString("when_start", "") ?: ""
    }

    override fun setHour(hour: String) {
        prefs.edit().putString("hour", hour).apply()
    }

    override fun setWeekDay(weekDay: Int) {
        prefs.edit().putInt("week_day", weekDay).apply()
    }

    override fun setMadeFirstGoal() {
        prefs.edit().putBoolean("madeFirstGoal", true).apply()
    }

    override fun setValueToSave(value: String) {
        prefs.edit().putString("value_to_save", value).apply()
    }

    override fun isUserRewarded(): Boolean {
        return prefs.getBoolean("user_rewarded", false)
    }

    override fun getHour(): String {
        return prefs.getString("hour", "") ?: ""
    }

    override fun setUserRewarded(reward: Boolean) {
        prefs.edit().putBoolean("user_rewarded", reward).apply()
    }

    override fun getWeekDay(): Int {
        return prefs.getInt("week_day", 0)
    }
}

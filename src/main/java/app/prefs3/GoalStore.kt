/*
 * Defines read and write access to the goal being set up: its text, type, start, hour and week
 * day, a value to save, plus flags for reminders, a first goal, existing goals and rewards, and a
 * reset.
 */
package app.prefs3

interface GoalStore {

    fun getGoalType(): Int
    fun getGoal(): String
    fun setGoal(goal: String?)
    fun setWhenStart(whenStart: String)
    fun setGoalType(goalType: Int)
    fun reset()
    fun setReminder()
    fun getValueToSave(): String
    fun hasGoals(): Boolean
    fun hasReminder(): Boolean
    fun hasMadeFirstGoal(): Boolean
    fun getWhenStart(): String
    fun setHour(hour: String)
    fun setWeekDay(weekDay: Int)
    fun setMadeFirstGoal()
    fun setValueToSave(value: String)
    fun isUserRewarded(): Boolean
    fun getHour(): String
    fun setUserRewarded(reward: Boolean)
    fun getWeekDay(): Int

}

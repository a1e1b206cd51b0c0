/*
 * Declares the single action of recording that a goal has been created.
 */
package app.prefs3

interface GoalCreatedSink {
    fun setGoalCreated()
}

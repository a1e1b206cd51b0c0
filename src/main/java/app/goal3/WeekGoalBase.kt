/*
 * Sealed parent of WeekGoal and the singleton markers, holding nullable week and paid.
 */
package app.goal3

sealed class WeekGoalBase(
    open var week: Int? = null,
    open var paid: Boolean? = null
) : Entity() {}

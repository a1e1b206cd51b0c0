/*
 * Immutable alarm data tying a goal and its id to a date, count, flags and week.
 */
package app.goal3

import java.util.Date

data class Alarm(
  val goalFirebase: GoalFirebase,
  val date: Date,
  val goalId: String,
  val count: Int,
  val delayed: Boolean,
  val anticipated: Boolean,
  val lastWeek: Int
)

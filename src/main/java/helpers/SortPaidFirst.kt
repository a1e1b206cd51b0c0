package helpers

import app.goal3.WeekGoal
import app.goals.GoalAlarms

/** The weeks with the paid ones first, as GoalAlarms orders them. */
fun sortPaidFirst(weekGoals: List<WeekGoal>): MutableList<WeekGoal> = with(GoalAlarms) { weekGoals.sortPaidFirst() }

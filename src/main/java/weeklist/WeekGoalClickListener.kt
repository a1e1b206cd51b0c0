package weeklist

import app.goal3.WeekGoal

/** Told which week of the list was tapped. */
interface WeekGoalClickListener {
    fun onWeekGoalClicked(weekGoal: WeekGoal)
}

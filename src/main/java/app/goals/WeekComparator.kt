/*
 * Orders WeekGoal items by ascending week, the order sortPaidFirst starts from.
 */
package app.goals

import app.goal3.WeekGoal
import java.util.Comparator

class WeekComparator : Comparator<WeekGoal> {
    override fun compare(o1: WeekGoal, o2: WeekGoal): Int {
        return compareValues(o1.week, o2.week)
    }
}

package com.lanvato.fiftytwoweeks.data.local.query

import com.lanvato.fiftytwoweeks.data.local.TABLE_WEEKS

/** How many weeks of one goal are still unpaid. */
class FindWeeksRemaining(idGoal: Int) : TableQuery(TABLE_WEEKS) {
    override val sql: String
        get() = "SELECT COUNT(*) FROM $table WHERE goal_id = ? AND paid = 0"
    override val args: Array<String> = arrayOf(idGoal.toString())
}

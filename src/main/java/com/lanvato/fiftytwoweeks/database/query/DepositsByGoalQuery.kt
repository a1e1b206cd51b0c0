package com.lanvato.fiftytwoweeks.database.query

import com.lanvato.fiftytwoweeks.data.local.TABLE_WEEKS
import com.lanvato.fiftytwoweeks.data.local.query.TableQuery

/** The weeks of one goal already deposited, in week order. */
class DepositsByGoalQuery(idGoal: Int) : TableQuery(TABLE_WEEKS) {
    override val sql: String
        get() = "SELECT * FROM $table WHERE goal_id = ? AND paid = 1 ORDER BY week"
    override val args: Array<String> = arrayOf(idGoal.toString())
}

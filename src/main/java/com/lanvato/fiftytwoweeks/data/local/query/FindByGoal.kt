package com.lanvato.fiftytwoweeks.data.local.query

import com.lanvato.fiftytwoweeks.data.local.TABLE_WEEKS

/** The weeks of one goal, in week order. */
class FindByGoal(idGoal: Int) : TableQuery(TABLE_WEEKS) {
    override val sql: String
        get() = "SELECT * FROM $table WHERE goal_id = ? ORDER BY week"
    override val args: Array<String> = arrayOf(idGoal.toString())
}

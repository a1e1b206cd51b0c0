package com.lanvato.fiftytwoweeks.data.local.query

import com.lanvato.fiftytwoweeks.data.local.DatabaseHelper

/** The weeks of one goal, in week order. */
class FindByGoal(idGoal: Int) : TableQuery(DatabaseHelper.TABLE_WEEKS) {
    override val sql: String
        get() = "SELECT * FROM $table WHERE idGoal = ? ORDER BY week"
    override val args: Array<String> = arrayOf(idGoal.toString())
}

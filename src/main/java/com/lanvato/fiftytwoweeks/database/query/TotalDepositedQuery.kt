/*
 * Counts one goal's rows in the weeks table that have paid = 1. The goal id is bound as a string
 * argument and is not spliced into the SQL.
 */
package com.lanvato.fiftytwoweeks.database.query

import com.lanvato.fiftytwoweeks.data.local.TABLE_WEEKS
import com.lanvato.fiftytwoweeks.data.local.query.TableQuery

/** How many weeks of one goal are deposited. */
class TotalDepositedQuery(idGoal: Int) : TableQuery(TABLE_WEEKS) {
    override val sql: String
        get() = "SELECT COUNT(*) FROM $table WHERE goal_id = ? AND paid = 1"
    override val args: Array<String> = arrayOf(idGoal.toString())
}

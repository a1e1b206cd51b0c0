package com.lanvato.fiftytwoweeks.data.local.query

import com.lanvato.fiftytwoweeks.data.local.goalIdColumn

/** The rows of a table that belong to one goal. */
class FindById(table: String, idGoal: Int) : TableQuery(table) {
    override val sql: String
        get() = "SELECT * FROM $table WHERE ${goalIdColumn(table)} = ?"
    override val args: Array<String> = arrayOf(idGoal.toString())
}

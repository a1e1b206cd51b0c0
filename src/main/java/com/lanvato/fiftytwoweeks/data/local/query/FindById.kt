package com.lanvato.fiftytwoweeks.data.local.query

/** The rows of a table that belong to one goal. */
class FindById(table: String, idGoal: Int) : TableQuery(table) {
    override val sql: String
        get() = "SELECT * FROM $table WHERE idGoal = ?"
    override val args: Array<String> = arrayOf(idGoal.toString())
}

package com.lanvato.fiftytwoweeks.data.local.query

/**
 * A read on one table: the SQL and the values bound to its placeholders. On its own it reads the
 * highest goal id of the table.
 */
open class TableQuery(val table: String) {
    open val sql: String
        get() = "SELECT MAX(id_goal) FROM $table"
    open val args: Array<String> = emptyArray()
}

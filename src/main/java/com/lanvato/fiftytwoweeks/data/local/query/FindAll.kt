/*
 * Selects every row and column of the given table, with no arguments.
 */
package com.lanvato.fiftytwoweeks.data.local.query

class FindAll(table: String) : TableQuery(table) {
    override val sql: String
        get() = "SELECT * FROM $table"
}

package com.lanvato.fiftytwoweeks.data.local

/**
 * The local goals database: "goals" holds one row a goal (id_goal) and "goals_details" one row a
 * week (goal_id).
 */
typealias DatabaseHelper = app.database.ContextSingleton

const val TABLE_GOALS = "goals"
const val TABLE_WEEKS = "goals_details"

/** The column that holds the goal's id in the given table. */
fun goalIdColumn(table: String): String = if (table == TABLE_WEEKS) "goal_id" else "id_goal"

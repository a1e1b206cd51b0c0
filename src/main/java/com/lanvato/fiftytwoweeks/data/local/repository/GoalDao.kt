/*
 * Maps rows of the goals table to GoalDraft objects and back: query and getLastId run a
 * TableQuery's SQL and arguments, insert and update write the columns that values builds.
 */
package com.lanvato.fiftytwoweeks.data.local.repository

import android.content.ContentValues
import android.database.Cursor
import com.lanvato.fiftytwoweeks.data.local.DatabaseHelper
import com.lanvato.fiftytwoweeks.data.local.TABLE_GOALS
import com.lanvato.fiftytwoweeks.data.local.query.TableQuery
import com.lanvato.fiftytwoweeks.data.model.GoalDraft

class GoalDao(private val helper: DatabaseHelper) {

    fun query(query: TableQuery): List<GoalDraft> {
        val goals = ArrayList<GoalDraft>()
        helper.readableDatabase.rawQuery(query.sql, query.args).use { cursor ->
            while (cursor.moveToNext()) {
                // read looks each goals column up by name and throws if one is missing, so the
                // query must select full goals rows, such as FindAll on the goals table.
                goals.add(read(cursor))
            }
        }
        return goals
    }

    /**
     * Returns the new row id, or -1 when SQLite rejects the row.
     */
    fun insert(goal: GoalDraft): Long =
        helper.writableDatabase.insert(TABLE_GOALS, null, values(goal))

    /**
     * Matches on id_goal and returns how many rows changed, 0 when no goal has that id.
     */
    fun update(goal: GoalDraft): Int =
        helper.writableDatabase.update(
            TABLE_GOALS, values(goal), "id_goal = ?", arrayOf(goal.idGoal.toString())
        )

    /** The id of the last goal inserted, or 0 on an empty table. */
    fun getLastId(query: TableQuery): Int =
        helper.readableDatabase.rawQuery(query.sql, query.args).use { cursor ->
            if (cursor.moveToFirst()) cursor.getInt(0) else 0
        }

    /**
     * id_goal is left out, so insert lets the database assign it and update never changes it.
     */
    private fun values(goal: GoalDraft) = ContentValues().apply {
        put("name_goal", goal.nameGoal)
        put("goal", goal.goal)
        put("value_start", goal.valueStart)
        put("when_start", goal.whenStart)
        put("when_end", goal.whenEnd)
        put("active", goal.active)
    }

    private fun read(cursor: Cursor) = GoalDraft().apply {
        idGoal = cursor.getInt(cursor.getColumnIndexOrThrow("id_goal"))
        nameGoal = cursor.getString(cursor.getColumnIndexOrThrow("name_goal"))
        // Null text reads back as "0" here and as an empty string for the dates.
        goal = cursor.getString(cursor.getColumnIndexOrThrow("goal")) ?: "0"
        valueStart = cursor.getString(cursor.getColumnIndexOrThrow("value_start")) ?: "0"
        whenStart = cursor.getString(cursor.getColumnIndexOrThrow("when_start")) ?: ""
        whenEnd = cursor.getString(cursor.getColumnIndexOrThrow("when_end")) ?: ""
        active = cursor.getInt(cursor.getColumnIndexOrThrow("active"))
    }
}

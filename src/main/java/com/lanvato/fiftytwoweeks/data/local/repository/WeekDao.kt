/*
 * Reads and writes rows of the weeks table as WeekEntry objects; query maps every row of a
 * TableQuery's result, insert writes one week, and getWeeksRemaining reads a single number.
 */
package com.lanvato.fiftytwoweeks.data.local.repository

import android.content.ContentValues
import com.lanvato.fiftytwoweeks.data.local.DatabaseHelper
import com.lanvato.fiftytwoweeks.data.local.TABLE_WEEKS
import com.lanvato.fiftytwoweeks.data.local.goalIdColumn
import com.lanvato.fiftytwoweeks.data.local.query.TableQuery
import com.lanvato.fiftytwoweeks.data.model.WeekEntry

class WeekDao(private val helper: DatabaseHelper) {

    fun query(query: TableQuery): List<WeekEntry> {
        val weeks = ArrayList<WeekEntry>()
        helper.readableDatabase.rawQuery(query.sql, query.args).use { cursor ->
            while (cursor.moveToNext()) {
                weeks.add(WeekEntry().apply {
                    id = cursor.getInt(cursor.getColumnIndexOrThrow("id"))
                    // The goal column name comes from the query's table: goal_id for
                    // goals_details, id_goal for any other.
                    goalId = cursor.getInt(cursor.getColumnIndexOrThrow(goalIdColumn(query.table)))
                    week = cursor.getInt(cursor.getColumnIndexOrThrow("week"))
                    // Null date or value text becomes an empty string.
                    date = cursor.getString(cursor.getColumnIndexOrThrow("date")) ?: ""
                    value = cursor.getString(cursor.getColumnIndexOrThrow("value")) ?: ""
                    paid = cursor.getInt(cursor.getColumnIndexOrThrow("paid"))
                })
            }
        }
        return weeks
    }

    /**
     * Returns the new row id, or -1 when SQLite rejects the row; id is not written, so the
     * database assigns it.
     */
    fun insert(entry: WeekEntry): Long =
        helper.writableDatabase.insert(TABLE_WEEKS, null, ContentValues().apply {
            put("goal_id", entry.goalId)
            put("week", entry.week)
            put("date", entry.date)
            put("value", entry.value)
            // A null paid is stored as 0, unpaid.
            put("paid", entry.paid ?: 0)
        })

    /** The single number a count query answers. */
    fun getWeeksRemaining(query: TableQuery): Long =
        helper.readableDatabase.rawQuery(query.sql, query.args).use { cursor ->
            if (cursor.moveToFirst()) cursor.getLong(0) else 0L
        }
}

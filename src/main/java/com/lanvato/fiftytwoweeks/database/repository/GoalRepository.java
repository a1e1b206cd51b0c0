/*
 * Maps Goal objects to rows of the goals table, keyed by id_goal, and back. values and read are
 * the two mappings, and they must name the same columns. Insert and update write six fields, and
 * delete also clears the goal's weeks in goals_details. Reads use either a fixed query by id or
 * any TableQuery, and each closes its cursor in a finally block.
 */
package com.lanvato.fiftytwoweeks.database.repository;

import android.content.ContentValues;
import android.database.Cursor;

import app.database.ContextSingleton;

import com.lanvato.fiftytwoweeks.data.local.query.TableQuery;
import com.lanvato.fiftytwoweeks.model.Goal;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the goals table.
 */
public class GoalRepository {

    private final ContextSingleton helper;

    public GoalRepository(ContextSingleton helper) {
        this.helper = helper;
    }

    public long insert(Goal goal) {
        // Returns the new id_goal, or -1 when the insert fails. The goal's own id is not written.
        return helper.getWritableDatabase().insert("goals", null, values(goal));
    }

    public int update(Goal goal) {
        // Returns the number of rows changed, which is 0 when no goal has that id.
        return helper.getWritableDatabase().update("goals", values(goal), "id_goal = ?",
                new String[]{String.valueOf(goal.getId())});
    }

    /**
     * Removes the goal and its weeks.
     */
    public void delete(Integer goalId) {
        String[] args = new String[]{String.valueOf(goalId)};
        // Deletes the weeks first and then the goal row, both with the same id argument. The two
        // deletes run as separate calls, not inside one transaction.
        helper.getWritableDatabase().delete("goals_details", "goal_id = ?", args);
        helper.getWritableDatabase().delete("goals", "id_goal = ?", args);
    }

    /**
     * The first number the query answers, 0 when it answers none.
     */
    public Integer findLastId(TableQuery query) {
        Cursor cursor = helper.getReadableDatabase().rawQuery(query.getSql(), query.getArgs());
        try {
            // Returns whatever the query puts in column 0 of its first row. An empty result gives
            // 0.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    public Goal findById(Integer goalId) {
        Cursor cursor = helper.getReadableDatabase().rawQuery("SELECT * FROM goals WHERE id_goal = ?",
                new String[]{String.valueOf(goalId)});
        try {
            // Returns null when no row has that id.
            return cursor.moveToFirst() ? read(cursor) : null;
        } finally {
            cursor.close();
        }
    }

    public List<Goal> list(TableQuery query) {
        List<Goal> goals = new ArrayList<>();
        Cursor cursor = helper.getReadableDatabase().rawQuery(query.getSql(), query.getArgs());
        try {
            while (cursor.moveToNext()) {
                // An empty result gives an empty list. The row order is whatever the query's SQL
                // sets.
                goals.add(read(cursor));
            }
        } finally {
            cursor.close();
        }
        return goals;
    }

    private ContentValues values(Goal goal) {
        ContentValues values = new ContentValues();
        values.put("name_goal", goal.getName());
        values.put("value_start", goal.getInitialValue());
        values.put("goal", goal.getTotalValue());
        values.put("when_start", goal.getStartDate());
        values.put("when_end", goal.getEndDate());
        // The model's status is stored in the active column.
        values.put("active", goal.getStatus());
        return values;
    }

    private Goal read(Cursor cursor) {
        Goal goal = new Goal();
        goal.setId(cursor.getInt(cursor.getColumnIndexOrThrow("id_goal")));
        goal.setName(cursor.getString(cursor.getColumnIndexOrThrow("name_goal")));
        goal.setInitialValue(cursor.getString(cursor.getColumnIndexOrThrow("value_start")));
        goal.setTotalValue(cursor.getString(cursor.getColumnIndexOrThrow("goal")));
        goal.setStartDate(cursor.getString(cursor.getColumnIndexOrThrow("when_start")));
        goal.setEndDate(cursor.getString(cursor.getColumnIndexOrThrow("when_end")));
        goal.setStatus(cursor.getInt(cursor.getColumnIndexOrThrow("active")));
        return goal;
    }
}

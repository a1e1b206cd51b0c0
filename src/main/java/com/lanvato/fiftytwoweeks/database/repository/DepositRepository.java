/*
 * Maps Deposit objects to rows of goals_details and back, over the database that ContextSingleton
 * opens. values and read are the two mappings, and they must name the same columns; the model's
 * status lives in the paid column. list and queryCount run any TableQuery, such as the
 * deposits-by-goal or total-deposited queries. Each read closes its cursor in a finally block,
 * even when mapping a row throws.
 */
package com.lanvato.fiftytwoweeks.database.repository;

import android.content.ContentValues;
import android.database.Cursor;

import app.database.ContextSingleton;

import com.lanvato.fiftytwoweeks.data.local.query.TableQuery;
import com.lanvato.fiftytwoweeks.model.Deposit;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the weeks of the goals (goals_details); paid holds the deposit status.
 */
public class DepositRepository {

    private final ContextSingleton helper;

    public DepositRepository(ContextSingleton helper) {
        this.helper = helper;
    }

    public long insert(Deposit deposit) {
        // Returns the new row id, or -1 when SQLite's insert fails. values never writes id, so the
        // table assigns it.
        return helper.getWritableDatabase().insert("goals_details", null, values(deposit));
    }

    public int update(Deposit deposit) {
        // Matches the row by id and rewrites all five mapped columns. Returns the number of rows
        // changed, which is 0 when no row has that id.
        return helper.getWritableDatabase().update("goals_details", values(deposit), "id = ?",
                new String[]{String.valueOf(deposit.getId())});
    }

    public List<Deposit> list(TableQuery query) {
        List<Deposit> deposits = new ArrayList<>();
        Cursor cursor = helper.getReadableDatabase().rawQuery(query.getSql(), query.getArgs());
        try {
            // The cursor starts before the first row, so an empty result gives an empty list, not
            // null.
            while (cursor.moveToNext()) {
                deposits.add(read(cursor));
            }
        } finally {
            cursor.close();
        }
        return deposits;
    }

    /**
     * The single number a count query answers.
     */
    public Integer queryCount(TableQuery query) {
        Cursor cursor = helper.getReadableDatabase().rawQuery(query.getSql(), query.getArgs());
        try {
            // Reads only column 0 of the first row, and an empty result gives 0. With
            // TotalDepositedQuery and three paid weeks, this returns 3.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    /**
     * The deposit of one week of a goal, or null when there is none.
     */
    public Deposit findByGoalAndWeek(Integer goalId, Integer week) {
        Cursor cursor = helper.getReadableDatabase().rawQuery(
                "SELECT * FROM goals_details WHERE goal_id = ? AND week = ?",
                new String[]{String.valueOf(goalId), String.valueOf(week)});
        try {
            // Returns only the first row when several rows share the same goal and week.
            return cursor.moveToFirst() ? read(cursor) : null;
        } finally {
            cursor.close();
        }
    }

    private ContentValues values(Deposit deposit) {
        ContentValues values = new ContentValues();
        values.put("goal_id", deposit.getGoalId());
        values.put("week", deposit.getWeek());
        values.put("date", deposit.getDate());
        values.put("value", deposit.getValue());
        values.put("paid", deposit.getStatus());
        return values;
    }

    private Deposit read(Cursor cursor) {
        Deposit deposit = new Deposit();
        deposit.setId(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
        deposit.setGoalId(cursor.getInt(cursor.getColumnIndexOrThrow("goal_id")));
        deposit.setWeek(cursor.getInt(cursor.getColumnIndexOrThrow("week")));
        deposit.setDate(cursor.getString(cursor.getColumnIndexOrThrow("date")));
        deposit.setValue(cursor.getString(cursor.getColumnIndexOrThrow("value")));
        // The paid column is read as an int into status, matching how values writes it.
        deposit.setStatus(cursor.getInt(cursor.getColumnIndexOrThrow("paid")));
        return deposit;
    }
}

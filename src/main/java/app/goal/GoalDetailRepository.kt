package app.goal

import android.database.sqlite.SQLiteOpenHelper

/**
 * The goals_details table of the local database: one row per week of a goal.
 */
class GoalDetailRepository(val databaseHelper: SQLiteOpenHelper)

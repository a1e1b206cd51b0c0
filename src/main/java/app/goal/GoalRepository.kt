package app.goal

import android.database.sqlite.SQLiteOpenHelper

/**
 * The goals table of the local database.
 */
class GoalRepository(val databaseHelper: SQLiteOpenHelper)

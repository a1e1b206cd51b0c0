/*
 * Creates the schema on first open and hands every caller the same helper, built on the
 * application context.
 */
package app.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The local database: goals and the weekly deposits of each goal (goals_details).
 */
class ContextSingleton private constructor(context: Context) :
    SQLiteOpenHelper(context, "goals.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        // Amounts and dates are kept as TEXT, and active is an INTEGER flag.
        db.execSQL(
            "CREATE TABLE goals (id_goal INTEGER PRIMARY KEY AUTOINCREMENT, name_goal TEXT, " +
                "value_start TEXT, goal TEXT, when_start TEXT, when_end TEXT, active INTEGER)"
        )
        // goal_id matches goals.id_goal by value only, with no foreign key declared.
        db.execSQL(
            "CREATE TABLE goals_details (id INTEGER PRIMARY KEY AUTOINCREMENT, goal_id INTEGER, " +
                "week INTEGER, value TEXT, date TEXT, paid INTEGER)"
        )
    }

    /**
     * A higher version number would arrive here with the old tables left as they are.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    companion object {
        @Volatile
        private var instance: ContextSingleton? = null

        @JvmStatic
        fun getInstance(context: Context): ContextSingleton =
            instance ?: synchronized(this) {
                // The second null check, inside the lock, keeps two threads from each building a
                // helper.
                instance ?: ContextSingleton(context.applicationContext).also { instance = it }
            }
    }
}

package com.lanvato.fiftytwoweeks.data.local

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * Local store of the goals made before the Firestore sync: "goals" holds one row a goal and
 * "goals_details" one row a week, both keyed by idGoal.
 */
class DatabaseHelper private constructor(context: Context) :
    SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE $TABLE_GOALS (" +
                "idGoal INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "nameGoal TEXT, goal TEXT, valueStart TEXT, whenStart TEXT, whenEnd TEXT, " +
                "active INTEGER DEFAULT 1)"
        )
        db.execSQL(
            "CREATE TABLE $TABLE_WEEKS (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT, idGoal INTEGER, week INTEGER, " +
                "date TEXT, value TEXT, paid INTEGER DEFAULT 0)"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    companion object {
        const val DATABASE_NAME = "goals.db"
        const val DATABASE_VERSION = 1
        const val TABLE_GOALS = "goals"
        const val TABLE_WEEKS = "goals_details"

        @Volatile
        private var instance: DatabaseHelper? = null

        fun getInstance(context: Context): DatabaseHelper =
            instance ?: synchronized(this) {
                instance ?: DatabaseHelper(context.applicationContext).also { instance = it }
            }
    }
}

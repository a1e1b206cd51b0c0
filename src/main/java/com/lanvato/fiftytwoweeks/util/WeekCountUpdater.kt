package com.lanvato.fiftytwoweeks.util

import com.lanvato.fiftytwoweeks.data.preferences.SharedPrefs
import java.util.Calendar

/**
 * Counts the distinct weeks in which the home was opened: the first visit of a new week adds one
 * and remembers that week.
 */
class WeekCountUpdater(sharedPrefs: SharedPrefs, calendar: Calendar = Calendar.getInstance()) {
    init {
        val weekOfYear = calendar.get(Calendar.WEEK_OF_YEAR)
        val month = calendar.get(Calendar.MONTH)
        val weekYear = calendar.get(Calendar.YEAR) + when {
            weekOfYear == 1 && month == Calendar.DECEMBER -> 1
            weekOfYear >= 52 && month == Calendar.JANUARY -> -1
            else -> 0
        }
        val week = weekYear * 100 + weekOfYear
        if (sharedPrefs.lastOpenWeek != week) {
            sharedPrefs.lastOpenWeek = week
            sharedPrefs.openWeekCount = sharedPrefs.openWeekCount + 1
        }
    }
}

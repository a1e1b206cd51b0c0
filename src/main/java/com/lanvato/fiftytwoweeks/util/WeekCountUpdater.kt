package com.lanvato.fiftytwoweeks.util

import com.lanvato.fiftytwoweeks.data.preferences.SharedPrefs
import java.util.Calendar

/**
 * Counts the distinct weeks in which the home was opened: the first visit of a new week adds one
 * and remembers that week.
 */
class WeekCountUpdater(sharedPrefs: SharedPrefs, calendar: Calendar = Calendar.getInstance()) {
    init {
        val week = calendar.get(Calendar.YEAR) * 100 + calendar.get(Calendar.WEEK_OF_YEAR)
        if (sharedPrefs.lastOpenWeek != week) {
            sharedPrefs.lastOpenWeek = week
            sharedPrefs.openWeekCount = sharedPrefs.openWeekCount + 1
        }
    }
}

package com.lanvato.fiftytwoweeks.util

import android.content.Context
import app.goals.GoalAlarms
import com.google.firebase.Timestamp
import com.lanvato.fiftytwoweeks.R
import com.lanvato.fiftytwoweeks.data.model.GoalFirebase
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The sums and dates of a 52-week goal. Type 0 is progressive (week n deposits n times the start
 * value), any other type is constant (every week deposits the start value).
 */
object GoalCalculator {
    const val WEEKS = 52

    /** Days from the first deposit to the last: week 52 falls 51 weeks after week 1. */
    private const val DAYS_TO_LAST_WEEK = (WEEKS - 1) * 7

    /** The sum of all 52 deposits: 10 progressive gives 13,780; 10 constant gives 520. */
    fun calculateTotal(valueStart: Double, goalType: Int): Double =
        if (goalType == 0) valueStart * (WEEKS * (WEEKS + 1) / 2) else valueStart * WEEKS

    fun calculate(value: Double, mode: Int): Double = calculateTotal(value, mode)

    /** The date of the last deposit of a goal starting on startDate. */
    fun toTimestamp(startDate: Date): Timestamp {
        val calendar = Calendar.getInstance()
        calendar.time = startDate
        calendar.add(Calendar.DAY_OF_MONTH, DAYS_TO_LAST_WEEK)
        return Timestamp(calendar.time)
    }

    /** The last deposit's date, in the mask_date pattern the start date is written in. */
    fun formatEndDate(context: Context, whenStart: String): String {
        val format = SimpleDateFormat(context.getString(R.string.mask_date), Locale.ROOT)
        val start = format.parse(whenStart) ?: return ""
        return format.format(toTimestamp(start).toDate())
    }

    /** Schedules the weekly reminder at hourReminder ("HH:mm") on weekDay (Calendar numbering). */
    fun scheduleReminder(context: Context, goal: GoalFirebase, goalId: String?, hourReminder: String?, weekDay: Int?) {
        GoalAlarms.scheduleNextAlarm(context, goal, goalId, hourReminder, weekDay)
    }
}

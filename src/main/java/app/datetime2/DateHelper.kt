/*
 * Declares helpers that change Calendar fields, convert between Date and text for a given pattern
 * and locale, and read day numbers. The Calendar-taking methods return a Calendar, so their calls
 * can be chained.
 */
package app.datetime2

import java.util.Calendar
import java.util.Date
import java.util.Locale

interface DateHelper {
    /**
     * Each field argument defaults to null, which leaves that field unchanged.
     */
    fun addFields(
        calendar: Calendar,
        year: Int? = null,
        month: Int? = null,
        day: Int? = null,
        dayOfWeek: Int? = null,
        weekOfYear: Int? = null,
    ): Calendar

    fun setFields(
        calendar: Calendar,
        year: Int? = null,
        month: Int? = null,
        day: Int? = null,
        dayOfWeek: Int? = null,
        weekOfMonth: Int? = null,
    ): Calendar

    fun parseDate(date: String?, format: String, locale: Locale): Date?
    fun formatDate(date: Date?, format: String, locale: Locale): String
    fun formatTwoDigits(num: Int): String
    fun formatTime(hour: Int, minute: Int): String
    fun getDayOfWeek(calendar: Calendar): Int
    fun getDayOfMonth(calendar: Calendar): Int
    fun setTime(calendar: Calendar, date: Date?): Calendar

    /**
     * The same day at midnight.
     */
    fun startOfDay(calendar: Calendar): Calendar
}

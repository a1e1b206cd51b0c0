/*
 * Declares calendar and date helpers: getting the current calendar and its day fields, converting
 * between Date, String and Calendar, and setting or truncating dates.
 */
package calendar

import java.util.Calendar
import java.util.Date

interface CalendarHelper {
    fun getCurrentCalendar(): Calendar
    fun getDayOfWeek(cal: Calendar): Int
    fun getDayOfMonth(cal: Calendar): Int
    fun formatDate(date: Date?): String
    fun parseDate(dateString: String?): Date?
    fun toCalendar(date: Date?): Calendar
    fun setDate(cal: Calendar, year: Int, month: Int, day: Int): Calendar
    fun startOfDay(cal: Calendar): Calendar
}

/*
 * Implements the date helpers on java.util.Calendar and SimpleDateFormat. The field methods change
 * and return the caller's own Calendar inside apply rather than a new one. Each parse or format
 * call builds its own SimpleDateFormat for the given pattern and locale.
 */
package app.datetime2

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class DateHelperImpl : DateHelper {
    override fun addFields(
        calendar: Calendar,
        year: Int?,
        month: Int?,
        day: Int?,
        dayOfWeek: Int?,
        weekOfYear: Int?,
    ): Calendar = calendar.apply {
        // Null arguments are skipped, and the adds run in this order, so years and months shift
        // before days: Jan 31 plus one month clamps to Feb 28 or 29 before any day offset is
        // added.
        year?.let { add(Calendar.YEAR, year) }
        month?.let { add(Calendar.MONTH, month) }
        day?.let { add(Calendar.DAY_OF_MONTH, day) }
        dayOfWeek?.let { add(Calendar.DAY_OF_WEEK, dayOfWeek) }
        weekOfYear?.let { add(Calendar.WEEK_OF_YEAR, weekOfYear) }
    }

    override fun setFields(
        calendar: Calendar,
        year: Int?,
        month: Int?,
        day: Int?,
        dayOfWeek: Int?,
        weekOfMonth: Int?,
    ): Calendar = calendar.apply {
        year?.let { set(Calendar.YEAR, year) }
        month?.let { set(Calendar.MONTH, month) }
        day?.let { set(Calendar.DAY_OF_MONTH, day) }
        dayOfWeek?.let { set(Calendar.DAY_OF_WEEK, dayOfWeek) }
        weekOfMonth?.let { set(Calendar.WEEK_OF_MONTH, weekOfMonth) }
    }

    override fun parseDate(date: String?, format: String, locale: Locale): Date? {
        val simpleDateFormat = SimpleDateFormat(format, locale)
        return try {
            // A null date fails at the !!, and that failure, like any parse error, is caught and
            // returned as null.
            simpleDateFormat.parse(date!!)
        } catch (e: Throwable) {
            null
        }
    }

    override fun formatDate(date: Date?, format: String, locale: Locale): String {
        val simpleDateFormat = SimpleDateFormat(format, locale)
        // The result is lowercased, so a month name that formats as "Jan" comes back as "jan".
        return simpleDateFormat.format(date).lowercase()
    }

    /**
     * Pads with zeros to at least two digits: 7 gives "07", and 123 stays "123".
     */
    override fun formatTwoDigits(num: Int): String = String.format("%02d", num)
    override fun formatTime(hour: Int, minute: Int): String =
        String.format("%02d:%02d", hour, minute)

    override fun getDayOfWeek(calendar: Calendar): Int {
        return calendar.get(Calendar.DAY_OF_WEEK)
    }

    override fun getDayOfMonth(calendar: Calendar): Int {
        return calendar.get(Calendar.DAY_OF_MONTH)
    }

    override fun setTime(calendar: Calendar, date: Date?): Calendar = calendar.apply {
        time = date
    }

    override fun startOfDay(calendar: Calendar): Calendar = calendar.apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }
}

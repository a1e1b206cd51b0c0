/*
 * Implements CalendarHelper as a thin layer: each call goes to the DateHelper, while the
 * DateProvider supplies the current calendar, locale and date pattern. formatDate and parseDate
 * read locale and pattern from the provider on every call, so a change there shows up in the next
 * call without rebuilding this object.
 */
package app.calendar

import app.datetime.DateProvider
import app.datetime2.DateHelper
import calendar.CalendarHelper
import java.util.Calendar
import java.util.Date

class CalendarRepository(private val mapper: DateHelper, private val service: DateProvider) :
    CalendarHelper {

    override fun getCurrentCalendar(): Calendar =
        service.calendar

    override fun getDayOfWeek(calendar: Calendar): Int = mapper.getDayOfWeek(calendar)

    override fun getDayOfMonth(calendar: Calendar): Int = mapper.getDayOfMonth(calendar)

    override fun formatDate(date: Date?): String {
        val locale = service.locale
        val format = service.datePattern
        return mapper.formatDate(date = date, format = format, locale = locale)
    }


    override fun startOfDay(calendar: Calendar): Calendar = mapper.startOfDay(calendar)

    override fun setDate(calendar: Calendar, year: Int, month: Int, day: Int): Calendar =
        mapper.setFields(calendar, year, month, day)

    override fun parseDate(dateString: String?): Date? {
        val locale = service.locale
        val format = service.datePattern
        return mapper.parseDate(dateString, format, locale)
    }


    /**
     * Uses the provider's current calendar as the base for the date, not a fresh Calendar
     * instance.
     */
    override fun toCalendar(date: Date?): Calendar =
        mapper.setTime(getCurrentCalendar(), date)
}

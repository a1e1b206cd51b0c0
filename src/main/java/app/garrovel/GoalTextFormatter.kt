/*
 * Implements TextFormatter by handing time and two-digit formatting straight to DateHelper, and
 * builds a weekday name by passing index as the day field to addFields on DateProvider's calendar,
 * then formatting that time with pattern EEEE in the provider's locale.
 */
package app.garrovel

import app.datetime.DateProvider
import app.datetime2.DateHelper
import app.format.TextFormatter

internal class GoalTextFormatter(
    private val mapper: DateHelper,
    private val service: DateProvider,
) : TextFormatter {

    override fun formatTime(hour: Int, minute: Int): String {
        return mapper.formatTime(hour, minute)
    }

    override fun formatTwoDigits(value: Int): String {
        return mapper.formatTwoDigits(value)
    }

    override fun formatDayOfWeek(index: Int): String {
        val calendar = service.calendar
        val locale = service.locale
        return mapper
            .addFields(calendar = calendar, day = index)
            .time
            .let { mapper.formatDate(it, "EEEE", locale) }
    }

}

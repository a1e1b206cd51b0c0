/*
 * Declares a source for a calendar, a date-format pattern and a locale.
 */
package app.datetime

import java.util.Calendar
import java.util.Locale

interface DateProvider {
    val calendar: Calendar
    val datePattern: String
    val locale: Locale
}

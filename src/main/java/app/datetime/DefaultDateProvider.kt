/*
 * Answers each property fresh on every read: a new Calendar instance, the current JVM default
 * locale, and a date pattern chosen from that locale's language.
 */
package app.datetime

import java.util.Calendar
import java.util.Locale

class DefaultDateProvider : DateProvider {
    override val calendar: Calendar
        get() {
            return Calendar.getInstance()
        }

    override val datePattern: String
        get() {
            // Only language "en" gets the month-first pattern; for example, "fr" or "de" both give
            // dd/MM/yyyy.
            return if (locale.language == "en") {
                "MM/dd/yyyy"
            } else {
                "dd/MM/yyyy"
            }
        }

    override val locale: Locale
        get() {
            return Locale.getDefault()
        }
}

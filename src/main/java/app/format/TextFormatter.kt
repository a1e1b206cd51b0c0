package app.format

/**
 * Formats times, two-digit numbers and weekday names for display.
 */
interface TextFormatter {

    fun formatTime(hour: Int, minute: Int): String

    fun formatTwoDigits(value: Int): String

    /**
     * The full name of the weekday [index] days after today.
     */
    fun formatDayOfWeek(index: Int): String
}

/*
 * The stored start date: either none, or its text with a Calendar.
 */
package app.whenstart

import java.util.Calendar

sealed interface SelectedDate {
    object Empty : SelectedDate
    data class Success(
        val date: String,
        val calendar: Calendar,
    ) : SelectedDate
}

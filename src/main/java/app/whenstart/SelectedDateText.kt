/*
 * Start date text for display: either empty or a formatted string.
 */
package app.whenstart

sealed interface SelectedDateText {
    object Empty : SelectedDateText
    data class Success(
        val date: String,
    ) : SelectedDateText
}

/*
 * Dialog outcomes: an error carrying its exception, or dismissed.
 */
package app.summary.viewmodel

sealed interface DialogState {
    data class Error(val exception: Exception) : DialogState
    object DismissedDialog : DialogState
}

/*
 * Snackbar visibility plus an untyped snackbar kind; hidden, with no kind, by default.
 */
package app.taldarex

data class TaldaRexSnackbarData(val isSnackbarVisible: Boolean = false, val snackbarType: Any? = null)

/*
 * Immutable screen state grouping snackbar, internet-screen and loading-screen data plus an
 * optional cached callback, all defaulted so State() is a complete start.
 */
package app.taldarex

import app.mvi.UiState

data class State constructor(
    val cachedCallback: (() -> Unit)? = null,
    val snackbarData: TaldaRexSnackbarData = TaldaRexSnackbarData(),
    val internetScreenData: TaldaRexInternetScreenData = TaldaRexInternetScreenData(),
    val loadingScreenData: TaldaRexLoadingScreenData = TaldaRexLoadingScreenData(),
) : UiState

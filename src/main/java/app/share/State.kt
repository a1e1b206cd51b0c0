/*
 * Holds share-screen UI state; every field defaults to null or false, so State() has no screenshot
 * and no app flagged.
 */
package app.share

import android.net.Uri
import app.mvi.UiState

data class State(

    val screenshotURI: Uri? = null,
    val isWhatsAppInstalled: Boolean = false,
    val isInstagramInstalled: Boolean = false,
    val isFacebookInstalled: Boolean = false,
    val isMessengerInstalled: Boolean = false,

    val shouldPopBackScreenAfterShareFlow: Boolean = false,
) : UiState

/*
 * Start-screen flags and push payload that BaseStartViewModel updates; every field defaults to
 * false or null.
 */
package presentation.start

import app.mvi2.MviState

data class State(
    val hasShowedAds: Boolean = false,
    val shouldCheckInternetConnection: Boolean = false,
    val alreadyShowedSplashScreen: Boolean = false,
    val isRecreatingOrFinishing: Boolean = false,
    val pushPayload: Map<String, String>? = null,
) : MviState

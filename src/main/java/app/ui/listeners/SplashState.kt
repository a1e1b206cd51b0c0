/*
 * Holds the splash screen's MVI state: whether ads were shown.
 */
package app.ui.listeners

import app.mvi2.MviState

data class SplashState(val hasShowedAds: Boolean = false) : MviState {
    override fun toString(): String = "State(hasShowedAds=$hasShowedAds)"
}

package start

import app.state2.SyncState

/**
 * Settings of the start screen.
 */
object StartSettings {

    /**
     * The splash shows the opening ads, so it runs while ads are enabled.
     */
    fun isSplashEnabled(): Boolean = SyncState.active
}

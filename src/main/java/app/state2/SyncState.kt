/*
 * Process-wide mutable sync flags shared by every reader. They start active and pending, with no
 * last sync, zero retries and no callback set.
 */
package app.state2

import app.splash.AdSplashMode
import java.util.Date

object SyncState {

    var active: Boolean = true

    var mode: AdSplashMode = AdSplashMode.DisabledPushState

    var retrying: Boolean = false

    var paused: Boolean = false

    var ready: Boolean = false

    var failed: Boolean = false

    var lastSync: Date? = null

    var retryCount: Int = 0

    var pending: Boolean = true

    var callbacks: (() -> Unit)? = null
}

/*
 * Declares content fetching, URL resolving, a readiness flag and a suspending execute step.
 */
package app.state3

import app.splash.AdSplashMode

interface ContentResolver2 {
    fun fetch(request: ContentRequest): Any?
    val ready: Boolean
    fun setOnUrlRequestListener(listener: AdSplashMode)
    fun resolve(url: String): String
    suspend fun execute(): Boolean
}

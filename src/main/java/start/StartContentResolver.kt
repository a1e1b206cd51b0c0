package start

import android.content.Context
import android.net.ConnectivityManager
import app.splash.AdSplashMode
import app.state2.SyncState
import app.state3.ContentRequest
import app.state3.ContentResolver2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * What the start screen asks of the device: whether it is online, the links of the push it was
 * opened from, and where the splash finds that push.
 */
class StartContentResolver(private val context: Context) : ContentResolver2 {

    override val ready: Boolean
        get() = isConnected()

    override fun fetch(request: ContentRequest): Any? = resolve(request.url)

    // The splash reads the push that opened the app from SyncState.mode.
    override fun setOnUrlRequestListener(listener: AdSplashMode) {
        SyncState.mode = listener
    }

    override fun resolve(url: String): String = url.trim()

    override suspend fun execute(): Boolean = withContext(Dispatchers.IO) { isConnected() }

    @Suppress("DEPRECATION")
    private fun isConnected(): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }
}

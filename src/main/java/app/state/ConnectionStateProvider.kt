package app.state

import android.content.Context
import android.net.ConnectivityManager
import java.io.Serializable

/**
 * Answers whether the device is online now, as a Boolean.
 */
class ConnectionStateProvider(private val context: Context) : StateProvider {

    @Suppress("DEPRECATION")
    override fun getSavedState(): Serializable {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }
}

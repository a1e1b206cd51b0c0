package zf

import android.content.Context
import android.net.ConnectivityManager
import android.util.Log
import android.view.View
import android.view.ViewGroup

/**
 * The view, network, text and log helpers the screens call; utils.CommonUtils holds the same
 * helpers among many others.
 */
object CommonUtils {

    private const val TAG = "FIAM.Headless"

    /**
     * Looks for the id among the descendants of view; view itself is never matched.
     */
    @JvmStatic
    fun <T : View> findChildViewById(id: Int, view: View?): T? {
        if (view !is ViewGroup) {
            return null
        }
        for (i in 0 until view.childCount) {
            val found = view.getChildAt(i).findViewById<T>(id)
            if (found != null) {
                return found
            }
        }
        return null
    }

    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.GONE
    }

    @JvmStatic
    fun isNetworkConnected(ctx: Context): Boolean {
        val cm = ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetworkInfo is null when there is no default network, which reads as not connected.
        val ni = cm.activeNetworkInfo
        return ni != null && ni.isConnected
    }

    /**
     * Whitespace and space separators are left out of typed amounts.
     */
    @JvmStatic
    fun isFilteredChar(c: Char): Boolean = Character.isWhitespace(c) || Character.isSpaceChar(c)

    @JvmStatic
    fun logDebug(message: String) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, message)
        }
    }

    @JvmStatic
    fun logInfo(message: String) {
        if (Log.isLoggable(TAG, Log.INFO)) {
            Log.i(TAG, message)
        }
    }
}

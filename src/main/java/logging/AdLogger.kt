package logging

import android.util.Log

/**
 * Log lines of the ads, billing and start code, each under the tag its caller passes.
 */
object AdLogger {

    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }

    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }

    fun info(tag: String, message: String) {
        Log.i(tag, message)
    }

    fun warn(tag: String, message: String) {
        Log.w(tag, message)
    }

    fun warning(tag: String, message: String) = warn(tag, message)

    fun logWarning(tag: String, message: String) = warn(tag, message)

    fun error(tag: String, message: String) {
        Log.e(tag, message)
    }

    fun logError(tag: String, message: String) = error(tag, message)

    // Short names under which the billing code logs.
    fun B(tag: String, message: String) = debug(tag, message)

    fun C(tag: String, message: String) = info(tag, message)

    fun z(tag: String, message: String) = debug(tag, message)
}

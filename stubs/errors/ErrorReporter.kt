// Stands in for the Facebook SDK's instrument utility as the decompiled crash shield names it:
// reportThrowable writes the failure to the log; nothing is sent.
package errors

import android.util.Log

object ErrorReporter {
    @JvmStatic
    fun reportThrowable(throwable: Throwable) {
        Log.e("CrashShield", "Caught by the crash shield", throwable)
    }
}

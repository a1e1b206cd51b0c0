// Stands in for the Facebook SDK's instrument report as the decompiled crash shield names it:
// a report of a failure and its category, recorded to the log instead of a report file.
package tracking

import android.util.Log

class ErrorTracker private constructor(val throwable: Throwable, val category: ErrorCategory) {

    enum class ErrorCategory { CrashShield }

    object Builder {
        @JvmStatic
        fun create(throwable: Throwable, category: ErrorCategory) = ErrorTracker(throwable, category)
    }

    fun record() {
        Log.w("ErrorTracker", "$category: $throwable")
    }
}

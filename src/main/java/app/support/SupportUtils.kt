package app.support

import android.content.Context
import android.util.Log
import clock.MicrosecondTimeSource
import ads.rewarded.Scope
import dierror.MissingContextException
import factory.ObjectFactory
import factory.Pool
import pools.SizedPool

/**
 * Shared helpers: empty arrays, binary search, a microsecond clock and logging under the Crashlytics tag.
 */
object SupportUtils : MicrosecondTimeSource, ObjectFactory {
    internal val pool = SizedPool<Any>(1000)
    internal val parsePool = SizedPool<Any>(1007)
    internal val writePool = SizedPool<Any>(1008)
    internal val serializePool = SizedPool<Any>(1002)

    /**
     * Alias for this same singleton, not a separate instance.
     */
    val DEFAULT = SupportUtils

    @PublishedApi
    internal fun Scope.resolveContext(): Context {
        return try {
            get<Context>()
        } catch (e: Exception) {
            // Any failure from get is rethrown as MissingContextException with a setup hint.
            throw MissingContextException("Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration.")
        }
    }

    /**
     * Shared empty instances; with zero length they cannot be altered.
     */
    val EMPTY_INT_ARRAY: IntArray = intArrayOf()
    val EMPTY_OBJECT_ARRAY: Array<Any> = arrayOf()

    /**
     * Searches only the first size elements, which must be sorted ascending; size 0 returns -1.
     */
    fun binarySearch(size: Int, `array`: IntArray, value: Int): Int {

        var lo: Int = 0
        var hi: Int = size - 1

        while (lo <= hi) {
            // Unsigned shift halves the sum correctly even if lo + hi overflows Int.
            val mid = (lo + hi) ushr 1
            val midVal = `array`[mid]

            if (midVal < value) {
                lo = mid + 1
            } else if (midVal > value) {
                hi = mid - 1
            } else {
                return mid // value found
            }
        }
        // Not found gives -(insertionPoint + 1): 5 in [1, 3, 7] ends with lo = 2, returning -3.
        return lo.inv() // value not present
    }

    /**
     * Lowest level that is always logged.
     */
    private const val LOG_PRIORITY = Log.INFO

    private const val TAG = "FirebaseCrashlytics"

    /**
     * Returns the current system time in microseconds since midnight January 1st, 1970. The
     * microsecond time is derived from the current millisecond time source
     * [System.currentTimeMillis].
     *
     * @return the current system time in microseconds since midnight January 1st, 1970
     */
    override fun now(): Long {
        // Millisecond resolution only, so 1500 ms gives 1500000 µs with the last three digits
        // always zero.
        return System.currentTimeMillis() * 1000L
    }

    override fun construct(): Any {
        // Each call returns a new Pool.
        return Pool<Any>()
    }

    /**
     * Determines whether the value for [level] should be logged. The value is loggable if the
     * level is greater than or equal to [.LOG_PRIORITY].
     *
     * @param level the given level to be compared against [.LOG_PRIORITY]
     *
     * @return true if the given level should be logged, otherwise false
     */
    fun isLoggable(level: Int): Boolean {
        // INFO and above always pass; DEBUG and VERBOSE need the tag enabled via Log.isLoggable.
        return LOG_PRIORITY <= level || Log.isLoggable(TAG, level)
    }

    /**
     * Outputs the log message at the debug level.
     *
     * @param msg the message to be logged
     */
    fun logDebug(msg: String?) {
        if (isLoggable(Log.DEBUG)) {
            Log.d(TAG, msg, null)
        }
    }

    /**
     * Outputs the log message at the error level.
     *
     * @param msg the message to be logged
     */
    fun logError(msg: String?) {
        if (isLoggable(Log.ERROR)) {
            Log.e(TAG, msg, null)
        }
    }

    /**
     * Outputs the log message at the verbose level.
     *
     * @param msg the message to be logged
     */
    fun logVerbose(msg: String?) {
        if (isLoggable(Log.VERBOSE)) {
            Log.v(TAG, msg, null)
        }
    }

    /**
     * Outputs the log message at the warning level.
     *
     * @param msg the message to be logged
     */
    fun logWarning(msg: String?) {
        if (isLoggable(Log.WARN)) {
            Log.w(TAG, msg, null)
        }
    }
}

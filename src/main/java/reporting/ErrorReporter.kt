package reporting

import com.vungle.warren.utility.a0_2

/**
 * Checks applied to ad unit ids before a request is sent.
 */
object ErrorReporter {

    /**
     * An id is usable when it is present and not blank; floors without one are skipped.
     */
    fun isValidId(id: String?): Boolean = !id.isNullOrBlank()

    /** Sends a failure to the crash reports. */
    fun log(throwable: Throwable) {
        a0_2.p().a(throwable)
    }
}

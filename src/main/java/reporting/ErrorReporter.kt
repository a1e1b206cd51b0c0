package reporting

/**
 * Checks applied to ad unit ids before a request is sent.
 */
object ErrorReporter {

    /**
     * An id is usable when it is present and not blank; floors without one are skipped.
     */
    fun isValidId(id: String?): Boolean = !id.isNullOrBlank()
}

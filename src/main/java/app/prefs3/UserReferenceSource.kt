/*
 * Declares read access to an optional user reference string.
 */
package app.prefs3

interface UserReferenceSource {
    fun getUserReference(): String?
}

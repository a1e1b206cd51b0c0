/*
 * A do-nothing callback, shared through one instance; the default for onUnexpectedError.
 */
package app.taldarex

class UnexpectedErrorCallback : () -> Unit {
    override fun invoke() {
    }

    companion object {
        val instance = UnexpectedErrorCallback()
    }
}

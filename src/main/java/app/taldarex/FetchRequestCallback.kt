/*
 * A do-nothing callback, shared through one instance; the default for onFetchRequest.
 */
package app.taldarex

class FetchRequestCallback : () -> Unit {
    override fun invoke() {
    }

    companion object {
        val instance = FetchRequestCallback()
    }
}

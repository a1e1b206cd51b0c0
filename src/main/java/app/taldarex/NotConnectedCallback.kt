/*
 * A do-nothing callback, shared through one instance; the default when offline.
 */
package app.taldarex

class NotConnectedCallback : () -> Unit {
    override fun invoke() {
    }

    companion object {
        val instance = NotConnectedCallback()
    }
}

/*
 * A do-nothing callback, shared through one instance; the default on reconnection.
 */
package app.taldarex

class ConnectedCallback : () -> Unit {
    override fun invoke() {
    }

    companion object {
        val instance = ConnectedCallback()
    }
}

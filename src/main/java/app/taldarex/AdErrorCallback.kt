/*
 * A do-nothing callback, shared through one instance; the default for onAdError.
 */
package app.taldarex

class AdErrorCallback : () -> Unit {
    override fun invoke() {
    }

    companion object {
        val instance = AdErrorCallback()
    }
}

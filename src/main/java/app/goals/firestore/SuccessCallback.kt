/*
 * Reports true to the wrapped callback when a write succeeds, ignoring the result.
 */
package app.goals.firestore

class SuccessCallback(private val callback: Callback<Boolean>) : (Void?) -> Unit {
    override fun invoke(v: Void?) {
        callback.onResult(true)
    }
}

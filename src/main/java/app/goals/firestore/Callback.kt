/*
 * A single-method listener through which asynchronous reads hand back one result.
 */
package app.goals.firestore

interface Callback<T> {
    fun onResult(value: T)
}

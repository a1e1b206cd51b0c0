/*
 * Declares one method that returns some saved state as a Serializable.
 */
package app.state

import java.io.Serializable

interface StateProvider {
    fun getSavedState(): Serializable
}

/*
 * getValue's result: the trimmed stored value, or Empty when the store holds none.
 */
package app.goal2

sealed interface ValueResult {
    data class Success(val value: String) : ValueResult
    object Empty : ValueResult
}

// Stands in for the obfuscated holder of kotlinx.coroutines.flow.MutableStateFlow(value).
package states

import kotlinx.coroutines.flow.MutableStateFlow

object MutableStates {
    @JvmStatic
    fun <T> of(value: T): MutableStateFlow<T> = MutableStateFlow(value)
}

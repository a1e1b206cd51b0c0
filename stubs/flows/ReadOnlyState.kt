// Stands in for the obfuscated name of kotlinx.coroutines.flow.StateFlow.
package flows

typealias ReadOnlyState<T> = kotlinx.coroutines.flow.StateFlow<T>

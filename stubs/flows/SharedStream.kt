// Stands in for the obfuscated name of kotlinx.coroutines.flow.SharedFlow.
package flows

typealias SharedStream<T> = kotlinx.coroutines.flow.SharedFlow<T>

// Stands in for the obfuscated name of Kotlin's KProperty, the property a delegate is asked for.
package wq

typealias j<V> = kotlin.reflect.KProperty<V>

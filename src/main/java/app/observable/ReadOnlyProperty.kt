/*
 * Declares the getValue operator Kotlin calls when reading a delegated property.
 */
package app.observable

import kotlin.reflect.KProperty

interface ReadOnlyProperty<in T, out V> {
    operator fun getValue(thisRef: T, property: KProperty<*>): V
}

/*
 * Adds the setValue operator so delegates can also back var properties.
 */
package app.observable

import kotlin.reflect.KProperty

interface ReadWriteProperty<in T, V> : ReadOnlyProperty<T, V> {
    operator fun setValue(thisRef: T, property: KProperty<*>, value: V)
}

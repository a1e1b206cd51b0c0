package app.observable

import wq.j

/**
 * Adds the write side; V is both read and written, so it is invariant.
 */
interface ReadWriteProperty<in T, V> : ReadOnlyProperty<T, V> {
    operator fun setValue(thisRef: T, property: j<*>, value: V)
}

package app.observable

import wq.j

/**
 * Read side of a delegate; V is only produced, so it is out-variant.
 */
interface ReadOnlyProperty<in T, out V> {
    operator fun getValue(thisRef: T, property: j<*>): V
}

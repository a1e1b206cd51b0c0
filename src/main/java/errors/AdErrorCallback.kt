package errors

import kotlin.reflect.KClass

/**
 * The exception class an ad reports its load failures under.
 */
typealias AdErrorCallback<T> = KClass<T>

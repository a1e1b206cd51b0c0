// Stands in for the obfuscated holder of kotlin.lazy (a_2.j is LazyKt.lazy).
package androidx.databinding

object a_2 {
    @JvmStatic
    fun <T> j(initializer: () -> T): Lazy<T> = lazy(initializer)
}

// Stands in for the obfuscated name of kotlin.to: of(key, value) is key to value.
package tracking

object AnalyticsParams {
    @JvmStatic
    fun <A, B> of(first: A, second: B): Pair<A, B> = first to second
}

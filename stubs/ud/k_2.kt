// Stands in for Realtime Database's Path (obfuscated as ud.k_2): the keys from the root; s() is the first.
package ud

import ce.b_2

class k_2 internal constructor(internal val keys: List<String>) {

    fun s(): b_2? = keys.firstOrNull()?.let(::b_2)

    fun isEmpty(): Boolean = keys.isEmpty()

    internal fun child(path: String) = k_2(keys + path.split('/').filter { it.isNotEmpty() })

    override fun toString() = if (keys.isEmpty()) "/" else keys.joinToString("/", prefix = "/")

    internal companion object {
        val ROOT = k_2(emptyList())
    }
}

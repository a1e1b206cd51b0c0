// Stands in for Realtime Database's Node (obfuscated as ce.n_2): a leaf value, or children by key in the
// database's key order (keys that are 32-bit integers first, by value, then the others by text).
package ce

import java.util.TreeMap

class n_2 internal constructor(internal val leaf: Any?, internal val children: TreeMap<String, n_2>) {

    /** The number of children. */
    fun O(): Int = children.size

    /** The value as plain types: the leaf, or a map of the children's values. */
    fun getValue(): Any? =
        if (children.isEmpty()) leaf else children.entries.associateTo(LinkedHashMap()) { it.key to it.value.getValue() }

    internal val isEmpty: Boolean get() = leaf == null && children.isEmpty()

    internal fun at(keys: List<String>): n_2 = keys.fold(this) { node, key -> node.children[key] ?: EMPTY }

    /** A copy of this tree with node at the keys; an empty node removes what stood there. */
    internal fun with(keys: List<String>, node: n_2): n_2 {
        if (keys.isEmpty()) return node
        val copy = TreeMap<String, n_2>(KEY_ORDER).apply { putAll(children) }
        val child = (copy[keys[0]] ?: EMPTY).with(keys.drop(1), node)
        if (child.isEmpty) copy.remove(keys[0]) else copy[keys[0]] = child
        return n_2(null, copy)
    }

    /** The last count children, as a limitToLast query returns them. */
    internal fun last(count: Int): n_2 {
        if (count <= 0 || children.size <= count) return this
        val copy = TreeMap<String, n_2>(KEY_ORDER)
        children.entries.toList().takeLast(count).forEach { copy[it.key] = it.value }
        return n_2(null, copy)
    }

    internal companion object {
        val KEY_ORDER: Comparator<String> = compareBy<String, Int?>(nullsLast()) { it.toIntOrNull() }.thenBy { it }

        @JvmField
        val EMPTY = n_2(null, TreeMap(KEY_ORDER))
    }
}

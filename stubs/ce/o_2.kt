// Stands in for Realtime Database's NodeUtilities (obfuscated as ce.o_2): b() builds the node of a
// plain value (maps, lists, strings, numbers, booleans); the stand-in keeps no priorities.
package ce

import com.google.firebase.database.DatabaseException
import java.util.TreeMap

object o_2 {
    @JvmStatic
    fun b(value: Any?, priority: n_2?): n_2 = when (value) {
        null -> n_2.EMPTY
        is String, is Boolean -> n_2(value, TreeMap(n_2.KEY_ORDER))
        is Float, is Double -> n_2((value as Number).toDouble(), TreeMap(n_2.KEY_ORDER))
        is Number -> n_2(value.toLong(), TreeMap(n_2.KEY_ORDER))
        is Map<*, *> -> children(value.entries.map { it.key.toString() to it.value })
        is List<*> -> children(value.mapIndexed { index, item -> index.toString() to item })
        else -> throw DatabaseException("Failed to parse node with class " + value.javaClass)
    }

    private fun children(entries: List<Pair<String, Any?>>): n_2 {
        val children = TreeMap<String, n_2>(n_2.KEY_ORDER)
        for ((key, item) in entries) b(item, null).takeUnless { it.isEmpty }?.let { children[key] = it }
        return n_2(null, children)
    }
}

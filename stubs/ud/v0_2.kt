// Stands in for Realtime Database's ValidationPath (obfuscated as ud.v0_2): e() refuses a value that
// would nest deeper than the database's 32 levels below the root at this path.
package ud

import com.google.firebase.database.DatabaseException

class v0_2(private val path: k_2) {

    fun e(value: Any?) {
        if (path.keys.size + depth(yd.a_2.f(value)) > MAX_DEPTH) {
            throw DatabaseException("Path specified exceeds the maximum depth that can be written ($MAX_DEPTH) at $path")
        }
    }

    private fun depth(value: Any?): Int = when (value) {
        is Map<*, *> -> 1 + (value.values.maxOfOrNull { depth(it) } ?: 0)
        is List<*> -> 1 + (value.maxOfOrNull { depth(it) } ?: 0)
        else -> 0
    }

    private companion object {
        const val MAX_DEPTH = 32
    }
}

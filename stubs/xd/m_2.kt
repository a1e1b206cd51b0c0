// Stands in for Realtime Database's Validation (obfuscated as xd.m_2): a matches what a key may not
// hold, c() refuses a value with such a key.
package xd

import com.google.firebase.database.DatabaseException
import java.util.regex.Pattern

object m_2 {
    @JvmField
    val a: Pattern = Pattern.compile("[\\[\\]\\.#$]")

    @JvmStatic
    fun c(value: Any?) {
        when (value) {
            is Map<*, *> -> value.forEach { (key, item) ->
                if (key.toString().isEmpty() || a.matcher(key.toString()).find()) {
                    throw DatabaseException("Invalid key: $key. Keys must not contain '/', '.', '#', '$', '[', or ']'")
                }
                c(item)
            }
            is List<*> -> value.forEach { c(it) }
        }
    }
}

// Stands in for Realtime Database's CustomClassMapper (obfuscated as yd.a_2): f() turns an object into
// plain types through its getters, b() a plain map back into an object through its setters (the
// Firestore stand-in's mapper does both).
package yd

import com.google.firebase.firestore.DocumentMapper

object a_2 {
    @JvmStatic
    fun f(value: Any?): Any? = when (value) {
        null, is String, is Boolean, is Number -> value
        is Map<*, *> -> value.entries.associateTo(LinkedHashMap()) { it.key.toString() to f(it.value) }
        is Iterable<*> -> value.map { f(it) }
        else -> DocumentMapper.toFields(value)
    }

    @JvmStatic
    fun <T> b(value: Any?, type: Class<T>): T? {
        @Suppress("UNCHECKED_CAST")
        return when (value) {
            null -> null
            is Map<*, *> -> DocumentMapper.toObject(value as Map<String, Any?>, type)
            else -> type.cast(value)
        }
    }
}

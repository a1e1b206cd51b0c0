// Stands in for Cloud Firestore's class mapper: objects to document fields through their getters, and back through
// their setters or fields.
package com.google.firebase.firestore

import com.google.firebase.Timestamp
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.util.Date

internal object DocumentMapper {

    /** The fields a write stores: numbers as Long or Double, dates as Timestamp, enums by name, objects as maps. */
    @Suppress("UNCHECKED_CAST")
    fun toFields(data: Any): Map<String, Any?> = store(data) as Map<String, Any?>

    private fun store(value: Any?): Any? = when (value) {
        // Here any FieldValue becomes the local time now; Firestore sends it as a sentinel that
        // the server resolves, so delete, increment and array operations do not turn into a time
        // there.
        null, is String, is Boolean, is Timestamp, is DocumentReference -> value
        is FieldValue -> Timestamp.now()
        is Date -> Timestamp(value)
        is Float, is Double -> (value as Number).toDouble()
        is Number -> value.toLong()
        is Enum<*> -> value.name
        is Map<*, *> -> value.entries.associateTo(LinkedHashMap()) { it.key.toString() to store(it.value) }
        is Iterable<*> -> value.map { store(it) }
        is Array<*> -> value.map { store(it) }
        else -> beanFields(value)
    }

    private fun beanFields(bean: Any): Map<String, Any?> {
        val fields = LinkedHashMap<String, Any?>()
        for (method in bean.javaClass.methods) {
            if (Modifier.isStatic(method.modifiers) || method.parameterCount != 0 || method.name == "getClass") continue
            // This checks the Realtime Database @Exclude and skips public fields that have no
            // getter; Firestore's mapper honors its own @Exclude and also stores public fields.
            if (method.isAnnotationPresent(com.google.firebase.database.Exclude::class.java)) continue
            val name = when {
                method.name.startsWith("get") && method.name.length > 3 -> method.name.substring(3)
                method.name.startsWith("is") && method.name.length > 2 &&
                    (method.returnType == Boolean::class.javaPrimitiveType || method.returnType == Boolean::class.javaObjectType) -> method.name.substring(2)
                else -> continue
            }.replaceFirstChar { it.lowercaseChar() }
            val value = method.invoke(bean)
            val serverTime = method.isAnnotationPresent(ServerTimestamp::class.java) ||
                field(bean.javaClass, name)?.isAnnotationPresent(ServerTimestamp::class.java) == true
            fields[name] = if (value == null && serverTime) Timestamp.now() else store(value)
        }
        return fields
    }

    fun <T> toObject(fields: Map<String, Any?>, valueType: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        if (Map::class.java.isAssignableFrom(valueType)) return LinkedHashMap(fields) as T
        val constructor = valueType.getDeclaredConstructor()
        constructor.isAccessible = true
        val bean = constructor.newInstance()
        for ((name, value) in fields) {
            val setterName = "set" + name.replaceFirstChar { it.uppercaseChar() }
            val setter = valueType.methods.firstOrNull { it.name == setterName && it.parameterCount == 1 }
            if (setter != null) {
                val type = setter.parameterTypes[0]
                if (value != null || !type.isPrimitive) setter.invoke(bean, convert(value, type))
                continue
            }
            // A name with no setter or field is skipped silently here, while Firestore logs a
            // warning that no setter or field was found.
            val field = field(valueType, name) ?: continue
            if (Modifier.isStatic(field.modifiers) || (value == null && field.type.isPrimitive)) continue
            field.isAccessible = true
            field.set(bean, convert(value, field.type))
        }
        return bean
    }

    private fun convert(value: Any?, type: Class<*>): Any? = when {
        value == null -> null
        type == String::class.java -> value.toString()
        // A Long outside the int range is truncated here, while Firestore throws for it.
        type == Int::class.javaPrimitiveType || type == Int::class.javaObjectType -> (value as Number).toInt()
        type == Long::class.javaPrimitiveType || type == Long::class.javaObjectType -> (value as Number).toLong()
        type == Double::class.javaPrimitiveType || type == Double::class.javaObjectType -> (value as Number).toDouble()
        type == Float::class.javaPrimitiveType || type == Float::class.javaObjectType -> (value as Number).toFloat()
        type == Date::class.java -> if (value is Timestamp) value.toDate() else value
        type == Timestamp::class.java -> if (value is Date) Timestamp(value) else value
        type.isEnum -> type.enumConstants.first { (it as Enum<*>).name == value }
        type.isInstance(value) -> value
        value is Map<*, *> -> @Suppress("UNCHECKED_CAST") toObject(value as Map<String, Any?>, type)
        else -> value
    }

    private fun field(type: Class<*>, name: String): Field? {
        var current: Class<*>? = type
        while (current != null) {
            current.declaredFields.firstOrNull { it.name == name }?.let { return it }
            current = current.superclass
        }
        return null
    }
}

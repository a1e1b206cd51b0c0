// Stands in for Firebase Realtime Database's DataSnapshot.
package com.google.firebase.database

import com.google.firebase.firestore.DocumentMapper

class DataSnapshot internal constructor(val ref: DatabaseReference, val value: Any?) {

    val key: String? get() = ref.key

    fun exists() = value != null

    val childrenCount: Long get() = (value as? Map<*, *>)?.size?.toLong() ?: 0L

    val children: Iterable<DataSnapshot>
        get() = (value as? Map<*, *>)?.entries?.map { DataSnapshot(ref.child(it.key.toString()), it.value) } ?: emptyList()

    @Suppress("UNCHECKED_CAST")
    fun <T> getValue(valueType: Class<T>): T? = when (value) {
        null -> null
        is Map<*, *> -> DocumentMapper.toObject(value as Map<String, Any?>, valueType)
        else -> value as T
    }
}

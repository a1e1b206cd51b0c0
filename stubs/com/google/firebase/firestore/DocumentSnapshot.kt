// Stands in for Cloud Firestore's DocumentSnapshot: the fields a document held when it was read.
package com.google.firebase.firestore

import com.google.firebase.Timestamp
import java.util.Date

open class DocumentSnapshot internal constructor(val reference: DocumentReference, private val fields: Map<String, Any?>?) {

    val id: String get() = reference.id

    fun exists() = fields != null

    val data: Map<String, Any?>? get() = fields?.let { LinkedHashMap(it) }

    fun contains(field: String) = fields?.containsKey(field) == true

    fun get(field: String): Any? = fields?.get(field)

    fun getString(field: String) = fields?.get(field) as String?

    fun getBoolean(field: String) = fields?.get(field) as Boolean?

    fun getLong(field: String) = (fields?.get(field) as Number?)?.toLong()

    fun getDouble(field: String) = (fields?.get(field) as Number?)?.toDouble()

    fun getTimestamp(field: String) = fields?.get(field) as Timestamp?

    fun getDate(field: String): Date? = getTimestamp(field)?.toDate()

    open fun <T> toObject(valueType: Class<T>): T? = fields?.let { DocumentMapper.toObject(it, valueType) }

    /** The same as toObject(valueType); the name the decompiled callers use. */
    open fun <T> b(valueType: Class<T>): T? = toObject(valueType)
}

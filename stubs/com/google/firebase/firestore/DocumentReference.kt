// Stands in for Cloud Firestore's DocumentReference.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class DocumentReference internal constructor(val firestore: FirebaseFirestore, val path: String) {

    val id: String get() = path.substringAfterLast('/')

    val parent: CollectionReference get() = CollectionReference(firestore, path.substringBeforeLast('/', ""))

    fun collection(collectionPath: String) = CollectionReference(firestore, FirebaseFirestore.path("$path/$collectionPath"))

    fun get(): Task<DocumentSnapshot> = Tasks.forResult(DocumentSnapshot(this, firestore.read(path)))

    fun set(data: Any): Task<Void> = firestore.batch().set(this, data).commit()

    fun update(data: Map<String, Any?>): Task<Void> = firestore.batch().update(this, data).commit()

    fun update(field: String, value: Any?, vararg moreFieldsAndValues: Any?): Task<Void> =
        firestore.batch().update(this, field, value, *moreFieldsAndValues).commit()

    fun delete(): Task<Void> = firestore.batch().delete(this).commit()

    fun addSnapshotListener(listener: EventListener<DocumentSnapshot>): ListenerRegistration =
        firestore.listen { listener.onEvent(DocumentSnapshot(this, firestore.read(path)), null) }

    /** The same as getId(); the name the decompiled callers use. */
    fun a(): String = id

    /** The same as set(data); the name the decompiled callers use. */
    fun b(data: Any): Task<Void> = set(data)

    /** update(field, value, more...) with the value first; the form the decompiled callers use. */
    fun c(value: Any?, field: String, vararg moreFieldsAndValues: Any?): Task<Void> = update(field, value, *moreFieldsAndValues)

    override fun equals(other: Any?) = other is DocumentReference && other.firestore === firestore && other.path == path

    override fun hashCode() = path.hashCode()
}

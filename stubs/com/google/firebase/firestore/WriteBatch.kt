// Stands in for Cloud Firestore's WriteBatch: the queued writes land together on commit.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class WriteBatch(private val firestore: FirebaseFirestore) {

    private val writes = ArrayList<Pair<String, (Map<String, Any?>?) -> Map<String, Any?>?>>()

    fun set(documentRef: DocumentReference, data: Any): WriteBatch {
        val fields = DocumentMapper.toFields(data)
        writes.add(documentRef.path to { _ -> fields })
        return this
    }

    fun update(documentRef: DocumentReference, data: Map<String, Any?>): WriteBatch {
        val fields = DocumentMapper.toFields(data)
        writes.add(documentRef.path to { old ->
            if (old == null) throw FirebaseFirestoreException("No document to update: ${documentRef.path}", FirebaseFirestoreException.Code.NOT_FOUND)
            old + fields
        })
        return this
    }

    fun update(documentRef: DocumentReference, field: String, value: Any?, vararg moreFieldsAndValues: Any?): WriteBatch {
        val data = linkedMapOf(field to value)
        for (i in moreFieldsAndValues.indices step 2) {
            data[moreFieldsAndValues[i] as String] = moreFieldsAndValues[i + 1]
        }
        return update(documentRef, data)
    }

    fun delete(documentRef: DocumentReference): WriteBatch {
        writes.add(documentRef.path to { _ -> null })
        return this
    }

    /** The same as set(documentRef, data); the name the decompiled callers use. */
    fun b(documentRef: DocumentReference, data: Any) = set(documentRef, data)

    fun commit(): Task<Void> {
        val error = firestore.apply(writes.toList())
        writes.clear()
        return if (error == null) Tasks.forResult(null) else Tasks.forException(error)
    }
}

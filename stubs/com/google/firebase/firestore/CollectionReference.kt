// Stands in for Cloud Firestore's CollectionReference.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.security.SecureRandom

class CollectionReference internal constructor(firestore: FirebaseFirestore, val path: String) : Query(firestore, path) {

    val id: String get() = path.substringAfterLast('/')

    /** A reference under a new random id, as Firestore makes them: 20 letters and digits. */
    fun document(): DocumentReference {
        val id = CharArray(20) { ID_CHARS[random.nextInt(ID_CHARS.length)] }
        return document(String(id))
    }

    fun document(documentPath: String) = DocumentReference(firestore, FirebaseFirestore.path("$path/$documentPath"))

    /** The same as document(); the name the decompiled callers use. */
    fun b() = document()

    /** The same as document(path); the name the decompiled callers use. */
    fun c(documentPath: String) = document(documentPath)

    fun add(data: Any): Task<DocumentReference> {
        val reference = document()
        val write = reference.set(data)
        return if (write.isSuccessful) Tasks.forResult(reference) else Tasks.forException(write.exception!!)
    }

    private companion object {
        const val ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
        val random = SecureRandom()
    }
}

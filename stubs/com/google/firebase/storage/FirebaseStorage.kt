// Stands in for Cloud Storage for Firebase: objects kept as files under the app's files dir (firebase-storage/).
package com.google.firebase.storage

import android.content.Context
import com.google.firebase.FirebaseApp
import java.io.File

class FirebaseStorage private constructor(internal val context: Context) {

    internal val root = File(context.filesDir, "firebase-storage")

    val reference: StorageReference get() = StorageReference(this, "")

    fun getReference(location: String) = reference.child(location)

    /** The same as getReference(); the name the decompiled callers use. */
    fun c() = reference

    companion object {
        private var instance: FirebaseStorage? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): FirebaseStorage =
            instance ?: FirebaseStorage(FirebaseApp.getInstance().applicationContext).also { instance = it }

        /** The same as getInstance(); the name the decompiled callers use. */
        @JvmStatic
        fun a() = getInstance()
    }
}

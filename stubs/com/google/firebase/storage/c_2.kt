// Stands in for Firebase Storage's FirebaseStorage (obfuscated as com.google.firebase.storage.c_2): the
// default bucket's objects held in memory for the process; a() is getInstance(), c() the root reference.
package com.google.firebase.storage

import android.net.Uri
import com.google.firebase.FirebaseApp
import java.util.concurrent.ConcurrentHashMap

class c_2 private constructor(private val bucket: String) {

    internal val objects = ConcurrentHashMap<String, ByteArray>()

    fun c(): g_2 = g_2(Uri.parse("gs://$bucket/"), this)

    companion object {
        private val instances = ConcurrentHashMap<String, c_2>()

        @JvmStatic
        fun a(): c_2 {
            val options = FirebaseApp.getInstance().options
            val bucket = options.storageBucket ?: (options.projectId + ".appspot.com")
            return instances.getOrPut(bucket) { c_2(bucket) }
        }
    }
}

// Stands in for Firebase Storage's FileDownloadTask (obfuscated as com.google.firebase.storage.b_2): it
// writes the referenced object to a local file; a_2 is its snapshot.
package com.google.firebase.storage

import android.net.Uri
import com.google.firebase.FirebaseException
import java.io.File

class b_2(private val ref: g_2, private val destination: Uri) : o_2() {

    override fun perform(): Any {
        val bytes = ref.d.objects[ref.path] ?: throw FirebaseException("Object does not exist at location.")
        File(destination.path!!).writeBytes(bytes)
        return a_2(bytes.size.toLong())
    }

    class a_2(val bytesTransferred: Long)
}

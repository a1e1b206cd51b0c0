// Stands in for Firebase Storage's StorageReference (obfuscated as com.google.firebase.storage.g_2): c is
// the object's gs:// address, d its storage.
package com.google.firebase.storage

import android.net.Uri

class g_2(@JvmField val c: Uri, @JvmField val d: c_2) {
    internal val path: String get() = c.path.orEmpty().trim('/')
}

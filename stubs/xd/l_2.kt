// Stands in for Realtime Database's Utilities (obfuscated as xd.l_2): d() parses a database URL, a is
// the hex digits push ids are made of.
package xd

import android.net.Uri
import com.google.firebase.database.DatabaseException

object l_2 {
    @JvmField
    val a = "0123456789abcdef".toCharArray()

    @JvmStatic
    fun d(url: String): f_2 {
        val uri = Uri.parse(url)
        if (uri.scheme.isNullOrEmpty() || uri.host.isNullOrEmpty()) {
            throw DatabaseException("Invalid Firebase Database url specified: $url")
        }
        return f_2(uri.scheme + "://" + uri.host, ud.k_2.ROOT.child(uri.path.orEmpty()))
    }
}

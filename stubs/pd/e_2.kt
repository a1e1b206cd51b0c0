// Stands in for Realtime Database's DatabaseReference (obfuscated as pd.e_2): d() is child(), e() getKey().
package pd

import com.google.firebase.database.DatabaseException

class e_2 internal constructor(repo: h_2, path: ud.k_2) : o_2(repo, path, 0) {

    fun d(path: String?): e_2 {
        if (path.isNullOrEmpty() || path.split('/').any { xd.m_2.a.matcher(it).find() }) {
            throw DatabaseException("Invalid path: $path. Paths must be non-empty strings and can't contain '.', '#', '$', '[', or ']'")
        }
        return e_2(a, b.child(path))
    }

    fun e(): String? = b.keys.lastOrNull()
}

// Stands in for FirebaseApp under its obfuscated name mc.f_2: f() is getInstance(), i() its options (c
// the database URL, g the project id), c() a component, the Realtime Database's from its stand-in.
package mc

import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import java.util.concurrent.ConcurrentHashMap

class f_2 private constructor(private val app: FirebaseApp) {

    fun i() = Options(app.options)

    fun <T> c(type: Class<T>): T =
        if (type == pd.i_2::class.java) type.cast(databases.getOrPut(app.name) { pd.i_2() }) else app.get(type)

    class Options(options: FirebaseOptions) {
        @JvmField
        val c: String? = options.databaseUrl

        @JvmField
        val g: String? = options.projectId
    }

    companion object {
        private val databases = ConcurrentHashMap<String, pd.i_2>()

        @JvmStatic
        fun f() = f_2(FirebaseApp.getInstance())
    }
}

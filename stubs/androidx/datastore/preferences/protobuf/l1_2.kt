// Stands in for the obfuscated helper class l1_2: g reports an ad load failure under the ad's
// exception class; w is Firebase Storage's slash normalizer of a child path.
package androidx.datastore.preferences.protobuf

import android.util.Log
import com.garbetec.irinterstitial.commons.IRAdsException
import kotlin.reflect.KClass

object l1_2 {

    @JvmStatic
    fun g(exceptionClass: KClass<out IRAdsException>?, tag: String, adUnitId: String, message: String?) {
        val error = exceptionClass?.java?.getDeclaredConstructor()?.newInstance()
        Log.e(tag, "Ad failed to load: $adUnitId - $message", error)
    }

    @JvmStatic
    fun w(path: String): String = path.split('/').filter { it.isNotEmpty() }.joinToString("/")
}

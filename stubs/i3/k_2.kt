// Stands in for the obfuscated TypedArrayUtils helper the vector parser calls: d() is getNamedFloat.
package i3

import android.content.res.TypedArray
import androidx.core.content.res.TypedArrayUtils
import org.xmlpull.v1.XmlPullParser

object k_2 {
    @JvmStatic
    fun d(a: TypedArray, parser: XmlPullParser, name: String?, resId: Int, defValue: Float): Float =
        TypedArrayUtils.getNamedFloat(a, parser, name!!, resId, defValue)
}

/*
 * Reads named float attributes through an XmlResourceParser and ORs in the changing-configuration
 * flags of each TypedArray it reads. Equality and hash depend on the parser and the accumulated
 * flags, so both change as attributes are read.
 */
package vectordrawable.parser

import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import androidx.core.content.res.TypedArrayUtils

class AndroidVectorParser(private val xmlParser: XmlResourceParser) {
    private var config = 0

    fun addChangingConfigurations(configCaptured: Int) {
        // OR keeps earlier flags: 0x1 then 0x4 gives 0x5, and repeating a flag changes nothing.
        config = config or configCaptured
    }

    fun getNamedFloatAttribute(a: TypedArray, name: String?, resId: Int, defValue: Float): Float {
        // A null name throws NullPointerException here, before any attribute is read.
        return TypedArrayUtils.getNamedFloat(a, xmlParser, name!!, resId, defValue).apply {
            addChangingConfigurations(a.changingConfigurations)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AndroidVectorParser) return false

        return xmlParser == other.xmlParser &&
                config == other.config
    }

    override fun hashCode(): Int {
        var result = xmlParser.hashCode()
        result = 31 * result + config
        return result
    }

    override fun toString(): String {
        return "AndroidVectorParser(xmlParser=$xmlParser, config=$config)"
    }
}

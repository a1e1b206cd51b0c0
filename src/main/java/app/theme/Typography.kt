/*
 * Wraps one TypefaceFamily; the constructor takes a PlatformTypefaceFamily and stores it under the
 * wider TypefaceFamily type, and equals and hashCode depend on that field alone.
 */
package app.theme

import font.PlatformTypefaceFamily
import font.TypefaceFamily

class Typography(
    fontFamily: PlatformTypefaceFamily
) {
    val fontFamily: TypefaceFamily = fontFamily

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Typography) return false

        if (fontFamily != other.fontFamily) return false

        return true
    }

    override fun hashCode(): Int {
        return fontFamily.hashCode()
    }

    override fun toString(): String {
        return "IxteVikThemeTypography(fontFamily=$fontFamily)"
    }
}

/*
 * Holds five Long colors with hand-written value semantics: equals compares each pair through
 * CurveParams.areEqual, hashCode folds the raw Long hashes, and toString renders every color with
 * CurveParams.format.
 */
package app.theme

import app.compat.CurveParams

class ThemePalette(
    val primaryColor: Long,
    val onPrimaryColor: Long,
    val secondaryColor: Long,
    val tertiaryColor: Long,
    val quaternaryColor: Long
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ThemePalette) return false

        // Fields are compared in declaration order, and the first mismatch returns false, so later
        // pairs are never checked.
        if (!CurveParams.areEqual(primaryColor, other.primaryColor)) return false
        if (!CurveParams.areEqual(onPrimaryColor, other.onPrimaryColor)) return false
        if (!CurveParams.areEqual(secondaryColor, other.secondaryColor)) return false
        if (!CurveParams.areEqual(tertiaryColor, other.tertiaryColor)) return false
        if (!CurveParams.areEqual(quaternaryColor, other.quaternaryColor)) return false

        return true
    }

    override fun hashCode(): Int {
        // A fold with multiplier 31: colors 1, 2, 3, 4, 5 give 1, 33, 1026, 31810 and finally
        // 986115.
        var result = primaryColor.hashCode()
        result = 31 * result + onPrimaryColor.hashCode()
        result = 31 * result + secondaryColor.hashCode()
        result = 31 * result + tertiaryColor.hashCode()
        result = 31 * result + quaternaryColor.hashCode()
        return result
    }

    override fun toString(): String {
        return "ThemePaletteColors(primaryColor=${CurveParams.format(primaryColor)}, onPrimaryColor=${
            CurveParams.format(onPrimaryColor)
        }, secondaryColor=${CurveParams.format(secondaryColor)}, tertiaryColor=${CurveParams.format(
            tertiaryColor)}, quaternaryColor=${CurveParams.format(quaternaryColor)})"
    }
}

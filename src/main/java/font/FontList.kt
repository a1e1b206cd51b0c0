/*
 * Collects fonts into items, keeping the argument order. Construction throws
 * IllegalArgumentException when two fonts share a familyName, so each family appears once, and no
 * fonts gives an empty list. Equality and the hash depend only on items.
 */
package font

import java.util.ArrayList

class FontList(vararg fonts: Font) {
    val items: ArrayList<Font>

    init {
        val allFamilies = fonts.groupBy { it.familyName }.toMutableMap()

        val allUniqueFonts = mutableListOf<Font>()

        allFamilies.forEach { (fontFamily, fonts) ->
            if (fonts.size != 1)
                // For example, two fonts with family "sans" throw, naming 'sans' and listing both.
                throw IllegalArgumentException("'$fontFamily' must be unique. Actual [ [${fonts.joinToString()}]")

            allUniqueFonts.addAll(fonts)
        }

        items = ArrayList(allUniqueFonts)

        // Scans for the first loaded font; the result is not used.
        items.firstOrNull { it.isLoaded() }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is font.FontList) return false
        if (items != other.items) return false
        return true
    }

    override fun hashCode(): Int {
        return items.hashCode()
    }
}

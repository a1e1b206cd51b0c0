/*
 * Declares number formatting, text cleanup and text-to-double parsing as an interface; it holds
 * only signatures, with no behaviour.
 */
package app.format

interface NumberFormatter {

    fun formatWithDigits(value: Double, digits: Int): String

    fun formatPrecise(value: Double, maxDigits: Int): String

    fun formatShort(value: Double): String

    fun formatFixed(value: Double, digits: Int): String

    fun cleanText(raw: String): String

    fun trimText(raw: String): String

    fun parseDouble(text: String): Double
}

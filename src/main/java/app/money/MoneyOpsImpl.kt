/*
 * Formats and parses money with the default locale's currency format and a blanked symbol, and
 * does plain Double arithmetic for the multiply and sum helpers.
 */
package app.money

import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.NumberFormat

class MoneyOpsImpl : MoneyOps {
    /**
     * Empties the currency symbol on a fresh formatter, then trims the spacing the empty symbol
     * can leave behind.
     */
    fun formatWithoutSymbol(decimal: BigDecimal): String {
        val formatter = NumberFormat.getCurrencyInstance() as DecimalFormat
        val symbols = formatter.decimalFormatSymbols

        symbols.currencySymbol = ""

        formatter.decimalFormatSymbols = symbols
        return formatter.format(decimal).trim()
    }

    override fun formatCurrency(value: String): String {
        // Throws NumberFormatException for text that is not a plain decimal, such as text with
        // grouping commas or a symbol.
        val decimal = BigDecimal(value)
        return formatWithoutSymbol(decimal)
    }

    override fun multiplyByQuantity(amount: Double, quantity: Int): Double {
        return amount * quantity
    }

    override fun multiplyByCount(amount: Double, count: Int): Double {
        return amount * count
    }

    override fun formatUsd(amount: Double): String {
        return "$ " + formatWithoutSymbol(BigDecimal(amount))
    }

    /**
     * Adds amount times 1, 2, ..., count, e.g. 10 with count 3 gives 10+20+30 = 60; a count below
     * 1 gives 0.0.
     */
    override fun sumOfMultiples(amount: Double, count: Int): Double {
        var total = 0.0
        for (i in 1..count) {
            total += amount * i
        }
        return total
    }

    override fun parseCurrency(value: String): Double {
        val formatter = NumberFormat.getCurrencyInstance() as DecimalFormat
        val symbols = formatter.decimalFormatSymbols
        val decimalSeparator = symbols.decimalSeparator.toString()
        val groupingSeparator = symbols.groupingSeparator.toString()

        val clean =
            value.replace("$", "")
                .replace(groupingSeparator, "")
                .replace(decimalSeparator, ".")
                .trim()

        return clean.toDouble()
    }
}

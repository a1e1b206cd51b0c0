/*
 * Implements NumberFormatter by forwarding each call to MoneyOps. The three digit-taking
 * formatters pass value and digits to a MoneyOps computation, then send that result through
 * formatUsd. The text methods call formatCurrency or parseCurrency directly.
 */
package app.numberformat

import app.format.NumberFormatter
import app.money.MoneyOps

/**
 * Delegates number formatting and parsing to the [MoneyOps] mapper.
 */
class MappedNumberFormatter(
    private val mapper: MoneyOps
) : NumberFormatter {

    override fun trimText(value: String): String = mapper.formatCurrency(value)

    override fun formatWithDigits(value: Double, digits: Int): String =
        mapper.sumOfMultiples(value, digits).let(mapper::formatUsd)

    override fun formatShort(value: Double): String = mapper.formatUsd(value)

    override fun formatPrecise(value: Double, digits: Int): String =
        mapper.multiplyByQuantity(value, digits).let(mapper::formatUsd)

    override fun parseDouble(value: String): Double = mapper.parseCurrency(value)

    override fun formatFixed(value: Double, digits: Int): String =
        mapper.multiplyByCount(value, digits).let(mapper::formatUsd)

    override fun cleanText(value: String): String = value.toDouble().let(mapper::formatUsd)
}

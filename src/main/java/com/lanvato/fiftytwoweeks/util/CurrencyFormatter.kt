package com.lanvato.fiftytwoweeks.util

import java.text.NumberFormat
import java.util.Locale

/** Money in the device's currency, and the progress shares a goal shows. */
object CurrencyFormatter {

    fun format(value: Double?): String =
        NumberFormat.getCurrencyInstance(Locale.getDefault()).format(value ?: 0.0)

    /**
     * The share of the iterations already done, in percent: 52 iterations with 39 remaining
     * gives 25.0. Null when there are no iterations.
     */
    fun percentOf(totalIterations: Int, remaining: Int): Double? {
        if (totalIterations == 0) return null
        return (totalIterations - remaining) * 100.0 / totalIterations
    }

    /** The share of the total already saved, in percent; null with no total. */
    fun percentOfTotal(saved: Double, total: Double?): Float? {
        if (total == null || total == 0.0) return null
        return (saved * 100 / total).toFloat()
    }
}

fun formatCurrency(value: Double): String = CurrencyFormatter.format(value)

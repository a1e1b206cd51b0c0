package app.goals

import app.money.MoneyOpsImpl

/**
 * Money amounts and progress shares as the goal screens show them.
 */
object CurrencyFormatter {

    /**
     * The amount in the wizard's money format, for example "$ 1,378.00"; null shows as zero.
     */
    @JvmStatic
    fun format(value: Double?): String = MoneyOpsImpl().formatUsd(value ?: 0.0)

    /**
     * Percent of the periods already paid: 52 periods with 13 remaining gives 75.
     */
    @JvmStatic
    fun iterationPercent(totalIterations: Int, remaining: Int?): Float {
        if (totalIterations == 0) return 0f
        return (totalIterations - (remaining ?: totalIterations)) * 100f / totalIterations
    }

    /**
     * Percent of the total already saved; no total gives 0.
     */
    @JvmStatic
    fun valuePercent(saved: Double?, total: Double?): Float {
        if (total == null || total == 0.0) return 0f
        return ((saved ?: 0.0) * 100 / total).toFloat()
    }
}

/*
 * Declares helpers that format and parse currency strings and multiply or sum amounts held as
 * Double.
 */
package app.money

interface MoneyOps {
    fun formatCurrency(value: String): String
    fun multiplyByQuantity(amount: Double, quantity: Int): Double
    fun multiplyByCount(amount: Double, count: Int): Double
    fun formatUsd(amount: Double): String
    fun sumOfMultiples(amount: Double, count: Int): Double
    fun parseCurrency(value: String): Double
}

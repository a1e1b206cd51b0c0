/*
 * Formats a money amount for display by passing it to CurrencyFormatter.
 */
package com.lanvato.fiftytwoweeks.util

import app.goals.CurrencyFormatter

fun formatCurrency(value: Double): String = CurrencyFormatter.format(value)

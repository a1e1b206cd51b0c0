/*
 * After each edit, the watcher keeps only the digits, reads them as cents, and writes the amount
 * back with the cursor at the end.
 */
package com.lanvato.fiftytwoweeks.utils.watcher

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.NumberFormat

/**
 * Keeps an amount field formatted as money while typing: the digits typed are cents, so typing
 * 1, 2, 3, 4 shows 12.34 (with the device's separators and no currency symbol).
 */
class MoneyTextWatcher(private val editText: EditText) : TextWatcher {
    private var editing = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (editing || s == null) return
        // setText calls this watcher again. The flag makes that nested call return at once instead
        // of looping.
        editing = true
        val digits = s.toString().filter { it.isDigit() }
        // For example, "12.345" keeps the digits 12345, which become 123.45. With no digits left,
        // the field becomes empty.
        val formatted = if (digits.isEmpty()) "" else format(BigDecimal(digits).movePointLeft(2))
        editText.setText(formatted)
        editText.setSelection(formatted.length)
        editing = false
    }

    private fun format(value: BigDecimal): String {
        val format = NumberFormat.getCurrencyInstance() as DecimalFormat
        val symbols = format.decimalFormatSymbols
        // Removing the symbol keeps the locale's separators. trim then drops any space left beside
        // the symbol.
        symbols.currencySymbol = ""
        format.decimalFormatSymbols = symbols
        format.minimumFractionDigits = 2
        format.maximumFractionDigits = 2
        return format.format(value).trim()
    }
}

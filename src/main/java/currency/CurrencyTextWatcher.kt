/*
 * Reformats an edit field's text as a plain currency amount after each change, treating the typed
 * digits as cents. afterTextChanged strips separators, scales the number down by a hundred and
 * formats it with the locale's currency format minus its symbol. It then writes the result back
 * with the cursor at the end, detaching the watcher around that write.
 */
package currency

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.google.android.material.textfield.TextInputEditText
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.NumberFormat
import zf.CommonUtils

class CurrencyTextWatcher(editText: TextInputEditText) : TextWatcher {

    val editText: EditText = editText

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        val str = s.toString()
        if (str.isEmpty()) return

        // Detached first so the setText calls below do not re-enter this method.
        editText.removeTextChangedListener(this)

        val cleanString = str
            .replace("[,.]".toRegex(), "")
            .trim()
            .filterNot { CommonUtils.isFilteredChar(it) }
            .toString()

        if (cleanString.isEmpty()) {
            editText.addTextChangedListener(this)
            return
        }

        // Example: "1234" becomes 1234.00, and dividing by 100 gives 12.34. Input that BigDecimal
        // cannot parse goes to onFailure, which clears the field.
        runCatching {
            // The typed digits are cents: shift two decimal places
            val parsed = BigDecimal(cleanString)
                .setScale(2, 3)
                .divide(BigDecimal(100), 3)

            val formatter = (NumberFormat.getCurrencyInstance() as DecimalFormat).apply {
                decimalFormatSymbols = decimalFormatSymbols.apply {
                    currencySymbol = ""
                }
            }

            val formatted = formatter.format(parsed).trim()
            editText.setText(formatted)
            editText.setSelection(formatted.length)
        }.onFailure {
            editText.setText("")
        }

        editText.addTextChangedListener(this)
    }
}

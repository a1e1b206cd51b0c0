// Stands in for the obfuscated helpers of Compose's Color over its packed value: areEqual compares
// two packed colours, format writes one as Color's toString does.
package app.compat

import androidx.compose.ui.graphics.Color

class CurveParams {
    companion object {
        @JvmStatic
        fun areEqual(first: Long, second: Long): Boolean = Color(first.toULong()) == Color(second.toULong())

        @JvmStatic
        fun format(value: Long): String = Color(value.toULong()).toString()
    }
}

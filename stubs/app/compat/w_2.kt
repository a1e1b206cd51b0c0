// Stands in for the obfuscated name of Compose's Color as the decompiled code holds it: a packed
// colour value. g is the packed value of Color.Unspecified, a() wraps a packed value.
package app.compat

import androidx.compose.ui.graphics.Color

@JvmInline
value class w_2(val value: Long) {
    companion object {
        @JvmField
        val g: Long = Color.Unspecified.value.toLong()

        fun a(value: Long) = w_2(value)
    }
}

// Stands in for an obfuscated Compose text-style holder: c is the default style.
package font

import androidx.compose.ui.text.TextStyle

class k_2(val style: TextStyle) {
    companion object {
        @JvmField
        val c = k_2(TextStyle.Default)
    }
}

// Stands in for the obfuscated names of Compose's FontFamily and of its system families
// (SystemFontFamily, which FontFamily.Default is).
package font

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.SystemFontFamily

typealias TypefaceFamily = FontFamily

typealias PlatformTypefaceFamily = SystemFontFamily

package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily

/**
 * The colours the app's Compose content reads: the call-to-action fill and its writing, the
 * dialog background and the body text.
 */
data class AppColors(
    val ctaFill: Color,
    val ctaWriting: Color,
    val background: Color,
    val text: Color,
) {
    /** The colour a whole screen is filled with, a light one under dark bar icons: the background. */
    val primary: Color get() = background

    /** The writing on the primary colour: the body text. */
    val onhover: Color get() = text
}

/**
 * The font family of the app's Compose content.
 */
class AppTypography(val fontFamily: FontFamily = FontFamily.Default)

private val appColors = AppColors(
    ctaFill = Color(0xFF2E7D32),
    ctaWriting = Color.White,
    background = Color.White,
    text = Color(0xFF212121),
)

val LocalAppColors = staticCompositionLocalOf { appColors }

val LocalAppTypography = staticCompositionLocalOf { AppTypography() }

/**
 * Provides the app's colours and the given typography to content.
 */
@Composable
fun AppTheme(
    typography: AppTypography = LocalAppTypography.current,
    content: @Composable () -> Unit,
) {
    CompositionLocalProvider(
        LocalAppColors provides appColors,
        LocalAppTypography provides typography,
        content = content,
    )
}

/**
 * The colours and typography AppTheme provides, read inside its content.
 */
object AppTheme {
    val colors: AppColors
        @Composable get() = LocalAppColors.current

    val typography: AppTypography
        @Composable get() = LocalAppTypography.current
}

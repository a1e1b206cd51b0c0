/*
 * Draws a Material button with a fully rounded outline and a single bold text label. When enabled
 * is false, it switches its background and default text color to the theme's disabled colors.
 */
package app.ui.compose

import androidx.activity.b0_2
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.dimens.Dimensions
import app.theme.ThemeColorsLocal
import app.theme.TypographyProvider

/**
 * The default textStyle reads enabled and textColor, so a caller who passes a custom textStyle
 * must handle the disabled text color themselves. The default padding is scaledDp(12) vertically,
 * and the horizontal padding comes from b0_2.U().
 */
@Composable
fun TextButton(
    text: String,
    backgroundColor: Color,
    textColor: Color,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    contentPadding: PaddingValues = PaddingValues(
        vertical = Dimensions.scaledDp(12),
        horizontal = b0_2.U()
    ),
    elevation: ButtonElevation = ButtonDefaults.elevation(),
    textStyle: TextStyle = TextStyle(
        color = if (enabled) textColor else ThemeColorsLocal.current.disabledText,
        fontSize = Dimensions.scaledSp(16.sp),
        fontWeight = FontWeight.Bold,
        fontFamily = TypographyProvider.LocalTypography.current.fontFamily
    )
) {
    // RoundedCornerShape(50) rounds each corner by 50 percent, which makes the ends semicircular.
    // The background passed to buttonColors is the only color the disabled state changes, because
    // the Button itself never gets enabled = false.
    val buttonBg = if (enabled) backgroundColor else ThemeColorsLocal.current.disabledBackground

    // The Button itself stays enabled; clicks are ignored here while disabled
    Button(
        onClick = { if (enabled) onClick() },
        modifier = modifier,
        elevation = elevation,
        shape = RoundedCornerShape(50),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = buttonBg
        ),
        contentPadding = contentPadding
    ) {
        // The text color comes from textStyle rather than from the Button's content color. This is
        // why the disabled text color is set in the style default.
        Text(text = text, style = textStyle)
    }
}

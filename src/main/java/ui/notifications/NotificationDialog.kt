/*
 * Draws a rounded dialog card with a header image, a bold centered title and a full-width action
 * button, stacked vertically and centered horizontally. The caller supplies the title and the
 * click handler. The icon, button text and all four colors fall back to resources and theme values
 * when omitted.
 */
package ui.notifications

import androidx.activity.a0
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.ui.compose.TextButton
import app.theme.ThemeColorsLocal
import com.lanvato.fiftytwoweeks.R
import ui.dimens.responsiveDp
import ui.dimens.responsiveSp
import ui.label.TextLabel
import ui.preview.spacerPreviewWidth

/**
 * The defaults call stringResource and read theme values, so they are resolved during composition;
 * passing explicit values skips those lookups.
 */
@Composable
fun showDialog(
    title: String,
    onButtonClicked: () -> Unit,
    iconRes: Int = R.drawable.ic_notifications_dialog_header_notifications,
    buttonText: String = stringResource(R.string.continue_notifications),
    containerColor: Color = ThemeColorsLocal.colors.current.background,
    buttonColor: Color = ThemeColorsLocal.palette.current.primaryColor,
    textColor: Color = ThemeColorsLocal.palette.current.onPrimaryColor,
    titleColor: Color = ThemeColorsLocal.colors.current.accent
) {
    Surface(
        shape = RoundedCornerShape(responsiveDp(20)),
        color = containerColor
    ) {
        // Padding comes before fillMaxWidth, so the column spans the whole surface and its
        // children are laid out inside the padding.
        Column(
            modifier = Modifier.padding(horizontal = a0(), vertical = responsiveDp(32)).fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null content description marks the header image as decorative, so accessibility
            // services skip it.
            Image(painter = painterResource(iconRes), contentDescription = null)
            spacerPreviewWidth(a0())
            TextLabel(title, 20, Modifier.fillMaxWidth(), FontWeight.Bold, TextAlign.Center, titleColor)
            spacerPreviewWidth(responsiveDp(40))
            // textColor is passed both as an argument and inside textStyle, so both places carry
            // the same color.
            TextButton(
                buttonText,
                buttonColor,
                textColor,
                onButtonClicked,
                Modifier.fillMaxWidth(),
                textStyle = TextStyle(
                    color = textColor,
                    fontSize = responsiveSp(18.sp),
                    fontWeight = FontWeight.Medium
                )
            )
        }
    }
}

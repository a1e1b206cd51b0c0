/*
 * Builds a dialog card about notifications: a header image, two fixed texts from string resources,
 * one row per Motivation and a full-width button. showMotivations lays out the column and calls
 * showMotivation for each list entry in order. That helper draws a tinted icon beside its text.
 * The title, subtitle and motivation texts all use titleColor, while iconTint colors only the row
 * icons.
 */
package ui.notifications

import androidx.activity.U
import androidx.activity.a0
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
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
import model.Motivation
import ui.dimens.responsiveDp
import ui.dimens.responsiveSp
import ui.label.TextLabel
import ui.preview.spacerPreviewHeight
import ui.preview.spacerPreviewWidth

/**
 * The defaults come from stringResource and the theme holder, so they are evaluated during
 * composition unless the caller passes values.
 */
@Composable
fun showMotivations(
    motivations: List<Motivation>,
    onButtonClicked: () -> Unit,
    iconRes: Int = R.drawable.ic_notifications_dialog_header_notifications,
    buttonText: String = stringResource(R.string.continue_notifications),
    containerColor: Color = ThemeColorsLocal.colors.current.background,
    buttonColor: Color = ThemeColorsLocal.palette.current.primaryColor,
    textColor: Color = ThemeColorsLocal.palette.current.onPrimaryColor,
    titleColor: Color = ThemeColorsLocal.colors.current.accent,
    iconTint: Color = ThemeColorsLocal.palette.current.tertiaryColor
) {
    Surface(
        shape = RoundedCornerShape(responsiveDp(20)),
        color = containerColor
    ) {
        Column(
            modifier = Modifier.padding(horizontal = a0(), vertical = responsiveDp(32)).fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(painter = painterResource(iconRes), contentDescription = null)
            spacerPreviewWidth(a0())
            TextLabel(
                stringResource(R.string.be_aware_notifications),
                20,
                Modifier.fillMaxWidth(),
                FontWeight.Bold,
                TextAlign.Center,
                titleColor
            )
            spacerPreviewWidth(U())
            // The subtitle reuses titleColor, but at size 14 and medium weight instead of the
            // header's size 20 and bold weight.
            TextLabel(
                stringResource(R.string.with_notifications_on_you_will_notifications),
                14,
                Modifier.fillMaxWidth(),
                FontWeight.Medium,
                TextAlign.Center,
                titleColor
            )
            spacerPreviewWidth(a0())
            // Each entry is followed by a U() spacer. With three motivations there are three such
            // gaps, and the last one sits directly before the a0() spacer above the button. An
            // empty list leaves only the two a0() spacers between the subtitle and the button.
            for (motivation in motivations) {
                showMotivation(motivation, iconTint, titleColor)
                spacerPreviewWidth(U())
            }
            spacerPreviewWidth(a0())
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

/**
 * Draws one horizontal row: the motivation's icon resource, a spacer, then its text, vertically
 * centered against each other.
 */
@Composable
fun showMotivation(motivation: Motivation, iconTint: Color, textColor: Color) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = a0()),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Size is applied before padding, so the icon box keeps the a0() size and the drawn icon
        // shrinks by responsiveDp(2) on every side.
        Icon(
            painter = painterResource(motivation.icon),
            contentDescription = null,
            modifier = Modifier.size(a0()).padding(responsiveDp(2)),
            tint = iconTint
        )
        spacerPreviewHeight(U())
        // No modifier or alignment is passed, so the text uses whatever defaults TextLabel
        // declares for those.
        TextLabel(
            text = motivation.text,
            fontSize = 14,
            fontWeight = FontWeight.Medium,
            color = textColor
        )
    }
}

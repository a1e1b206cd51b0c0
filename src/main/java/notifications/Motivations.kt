/*
 * Draws the notifications dialog in Compose from a list of motivation items, taking colors and the
 * font family from the app theme locals. The receiver list supplies the rows. The caller supplies
 * the header image, the button fill and text colors, and the continue action.
 */
package notifications

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lanvato.fiftytwoweeks.R
import motivation.MotivationItem
import theme.LocalAppColors
import theme.LocalAppTypography

/**
 * The notifications dialog: the header icon, title and intro, one row per motivation in list
 * order, then the continue button, which calls onContinue.
 */
@Composable
fun List<MotivationItem>.showMotivations(
    onContinue: () -> Unit,
    headerIcon: Int,
    colorCtaFill: Color,
    colorCtaWriting: Color,
) {
    // Read from the nearest theme locals, so the dialog follows whatever theme encloses it.
    val colors = LocalAppColors.current
    val fontFamily = LocalAppTypography.current.fontFamily
    // The first padding comes before the background, so it leaves a 24 dp margin outside the
    // rounded card, and the second padding sets the space inside it. In the other order the
    // background would fill the margin.
    Column(
        modifier = Modifier
            .padding(24.dp)
            .background(colors.background, RoundedCornerShape(20.dp))
            .padding(horizontal = 24.dp, vertical = 32.dp)
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null contentDescription marks the header image as decoration for accessibility
        // services.
        Image(painter = painterResource(headerIcon), contentDescription = null)
        Spacer(Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.motivation_dialog_title),
            modifier = Modifier.fillMaxWidth(),
            color = colors.text,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = fontFamily,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.motivation_dialog_intro),
            modifier = Modifier.fillMaxWidth(),
            color = colors.text,
            fontSize = 14.sp,
            fontFamily = fontFamily,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(16.dp))
        // this@showMotivations is the receiver list. An empty list shows no rows but keeps both 16
        // dp spacers, leaving a 32 dp gap.
        for (item in this@showMotivations) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // Each icon is drawn at 24 dp whatever the drawable's own size, so the texts line
                // up.
                Image(
                    painter = painterResource(item.icon),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                )
                Spacer(Modifier.width(12.dp))
                // The text is shown as given rather than read from a string resource, so the
                // caller supplies it already localized.
                Text(text = item.text, color = colors.text, fontSize = 14.sp, fontFamily = fontFamily)
            }
        }
        Spacer(Modifier.height(16.dp))
        // Each press calls onContinue directly, and closing the dialog is left to that callback.
        Button(
            onClick = onContinue,
            modifier = Modifier.fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(containerColor = colorCtaFill, contentColor = colorCtaWriting),
        ) {
            // At 18 sp this is larger than the 14 sp body text and smaller than the 20 sp title.
            Text(text = stringResource(R.string.motivation_dialog_continue), fontSize = 18.sp, fontFamily = fontFamily)
        }
    }
}

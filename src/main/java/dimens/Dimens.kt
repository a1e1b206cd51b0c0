package dimens

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The screen width, in dp, that the app's sizes are given for. */
private const val DESIGN_WIDTH_DP = 360f

/** This many dp on a screen of the design width, grown or shrunk with the screen's width. */
val Int.scaledDp: Dp
    @Composable get() = (this * LocalConfiguration.current.screenWidthDp / DESIGN_WIDTH_DP).dp

/** The space above and below a screen's text. */
@Composable
fun verticalPadding(): Dp = 16.scaledDp

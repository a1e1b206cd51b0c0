package redirect

import androidx.compose.ui.text.font.FontFamily
import com.lanvato.fiftytwoweeks.R

/**
 * What the redirect screen shows and where it sends the user: the app's store page, its logo and
 * its font.
 */
object RedirectParameters {
    const val APP_URL = "https://play.google.com/store/apps/details?id=com.lanvato.fiftytwoweeks"
    val LOGO = R.mipmap.ic_launcher
    val FONT_FAMILY = FontFamily.Default
}

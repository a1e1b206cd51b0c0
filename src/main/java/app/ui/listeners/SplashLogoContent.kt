package app.ui.listeners

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

/**
 * The splash's content, the app's logo in the middle of the screen, in the form SplashContentLambda
 * reads it from k_2.b: a composable lambda compiles to a function of the composer and the changed
 * flags.
 */
@Suppress("UNCHECKED_CAST")
fun splashLogoContent(@DrawableRes logo: Int): (Composer, Int) -> Unit {
    val content: @Composable () -> Unit = {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Image(painter = painterResource(logo), contentDescription = null)
        }
    }
    return content as (Composer, Int) -> Unit
}

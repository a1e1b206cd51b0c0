/*
 * Compose activity that shows a logo and message in the theme's primary color and immediately
 * sends the user to an external URL. The first composition tints the system bars and starts the
 * redirect. The redirect opens the URL with an ACTION_VIEW intent and then finishes the activity
 * with a fade. Each resume may also log a screen_view analytics event.
 */
package com.seldadex.core.presentation.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.lanvato.fiftytwoweeks.R
import dimens.scaledDp
import dimens.verticalPadding
import app.imaging.AsyncImage
import redirect.RedirectParameters
import theme.AppTheme
import theme.AppTypography

class ExternalRedirectActivity : ComponentActivity() 
{
    override fun onBackPressed() 
    {
        super.onBackPressed()
        
        // Replaces the default exit animation with a fade, matching the transition used when the
        // redirect finishes.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }
    
    override fun onCreate(savedInstanceState: Bundle?) 
    {
        super.onCreate(savedInstanceState)

        setContent {
            AppTheme(typography = AppTypography(RedirectParameters.FONT_FAMILY)) 
            {
                val systemUiController = rememberSystemUiController()
                val isDarkTheme = isSystemInDarkTheme()
                val barsColor = AppTheme.colors.primary
                
                // Keyed on the remembered controller, so the effect runs once per composition
                // lifetime. The bar color and icon contrast are captured at that moment. Dark
                // icons are requested only when the system is not in dark theme.
                LaunchedEffect(systemUiController, block = {
                    systemUiController.setStatusBarColor(barsColor, darkIcons = !isDarkTheme)
                    systemUiController.setNavigationBarColor(barsColor, darkIcons = !isDarkTheme)
                })
                
                val activity = (this@ExternalRedirectActivity)
                // The activity finishes whether or not the browser launch succeeds. If no app can
                // handle the intent, the exception is printed and the user still leaves this
                // screen.
                val onRedirect = {
                    val browserIntent = Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(RedirectParameters.APP_URL))
                    
                    try 
                    {
                        startActivity(browserIntent)
                    } 
                    catch (e: java.lang.Exception) 
                    {
                        e.printStackTrace()
                    }
                    
                    activity.finish()
                    activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                }
                
                RedirectScreen(openUrl = onRedirect)
            }
        }
    }

    override fun onResume() 
    {
        super.onResume()

        val screenName = intent.getStringExtra(null)

        // Nothing is logged when the extra is absent. When it is present, the event is logged on
        // every resume, not just the first.
        screenName?.let {
            Firebase.analytics.logEvent("screen_view") {
                param("screen_name", it)
            }
        }
    }

    @Composable
    fun RedirectScreen(openUrl: () -> Unit) 
    {
        // The Unit key makes openUrl run once when this composable enters composition. The
        // redirect therefore starts right after the screen appears, without any user action.
        LaunchedEffect(Unit, block = { openUrl() })
        
        Column(modifier = Modifier.fillMaxSize().background(AppTheme.colors.primary),
            verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) 
        {
            // graphicsLayer scales only the drawing, so the logo appears 1.2 times larger while
            // layout still reserves 125 by 132 dp.
            AsyncImage(model = RedirectParameters.LOGO, modifier = Modifier.size(125.dp, 132.dp).graphicsLayer(scaleX = 1.2f, scaleY = 1.2f))
            
            Text(text = stringResource(R.string.redirect_message_core), 
                style = TextStyle(fontSize = 18.sp, fontFamily = AppTheme.typography.fontFamily, fontWeight = FontWeight.Bold, color = AppTheme.colors.onhover),
                modifier = Modifier.padding(horizontal = 48.scaledDp, vertical = verticalPadding()), textAlign = TextAlign.Center)
        }
    }
}

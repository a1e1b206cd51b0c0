/*
 * Shows a full-screen "no internet" screen whose images, texts, colors and font all come from
 * ConnectionCheckConfig. onCreate reads that configuration once and passes it down through
 * ConnectionCheckContent, which picks between the message screen and a centred loading image. The
 * message screen is ConnectionStateContent, which places ConnectionText above ActionButtons. Retry
 * flips a saved flag to show the loading image and then finishes this activity, while exit closes
 * the whole task affinity. Each resume logs a Firebase Analytics screen-view event.
 */
package com.garbetec.irinterstitial.presentation.activity

import android.os.Bundle

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase

import com.vungle.warren.utility.e_2

import config.ConnectionCheckConfig

import kotlinx.coroutines.launch

import setup.ActivitySetup

class InternetConnectionCheckActivity : ComponentActivity() {

    /**
     * Back navigation closes this activity with the platform fade animations instead of the
     * default transition; overridePendingTransition is called after super, which starts the
     * finish, so the fade applies to that exit.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every configuration value is copied into a local here, so the composition captures fixed
        // values, and later changes to ConnectionCheckConfig do not reach this screen until it is
        // created again.
        val logo = ConnectionCheckConfig.logo
        val loadingImage = ConnectionCheckConfig.loadingImage
        val missingInternetTitle = ConnectionCheckConfig.missingInternetTitle
        val missingInternetMessage = ConnectionCheckConfig.missingInternetMessage
        val retryButtonText = ConnectionCheckConfig.retryButtonText
        val backgroundColor = ConnectionCheckConfig.backgroundColor
        val primaryColor = ConnectionCheckConfig.primaryColor
        val exitButtonText = ConnectionCheckConfig.exitButtonText
        val missingInternetTitleColor = ConnectionCheckConfig.missingInternetTitleColor
        val missingInternetMessageColor = ConnectionCheckConfig.missingInternetMessageColor
        val retryButtonTextColor = ConnectionCheckConfig.retryButtonTextColor
        val fontFamily = ConnectionCheckConfig.fontFamily
        // ActivitySetup.configure is called before setContent, ahead of the first composition.
        ActivitySetup.configure(this)

        setContent {
            // Only the primary slot of the light scheme is overridden, and the other Material
            // colors keep the light defaults; the screen's own text and button colors arrive as
            // explicit parameters instead.
            MaterialTheme(colorScheme = lightColorScheme(primary = primaryColor)) {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = backgroundColor
                ) {
                    ConnectionCheckContent(
                        missingInternetTitle = missingInternetTitle,
                        missingInternetMessage = missingInternetMessage,
                        retryButtonText = retryButtonText,
                        exitButtonText = exitButtonText,
                        missingInternetTitleColor = missingInternetTitleColor,
                        missingInternetMessageColor = missingInternetMessageColor,
                        retryButtonBackgroundColor = primaryColor,
                        retryButtonTextColor = retryButtonTextColor,
                        logo = logo,
                        loadingImage = loadingImage,
                        fontFamily = fontFamily,
                        onExitButtonClicked = {
                            finishAffinity()
                        },
                        onConnectionRestored = {
                            finish()
                        }
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Logging in onResume rather than onCreate records a screen view every time the screen
        // comes back to the foreground, not just the first time it is created.
        Firebase.analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            param(FirebaseAnalytics.Param.SCREEN_NAME, "Sem Conexão")
        }
    }

    /**
     * One saved flag decides what is shown: the message screen while it is true, the loading image
     * once retry clears it. onConnectionRestored is the caller's hook for leaving the screen.
     */
    @Composable
    private fun ConnectionCheckContent(
        missingInternetTitle: String,
        missingInternetMessage: String,
        retryButtonText: String,
        exitButtonText: String,
        missingInternetTitleColor: Color,
        missingInternetMessageColor: Color,
        retryButtonBackgroundColor: Color,
        retryButtonTextColor: Color,
        logo: Int,
        loadingImage: Int,
        fontFamily: FontFamily,
        onExitButtonClicked: () -> Unit,
        onConnectionRestored: () -> Unit
    ) {
        // rememberSaveable keeps the flag across configuration changes such as rotation, so a
        // screen that has already switched to the loading image does not fall back to the message
        // while it is closing.
        var showConnectionMessage by rememberSaveable { mutableStateOf(true) }
        val scope = rememberCoroutineScope()
        // The coroutine runs in the composition's scope, which is cancelled when this composable
        // leaves. The flag is cleared first so the next recomposition shows the loading image, and
        // only then does the callback finish the activity.
        val checkConnection: () -> Unit = {
            scope.launch {
                showConnectionMessage = false
                onConnectionRestored()
            }
        }

        if (showConnectionMessage) {
            ConnectionStateContent(
                missingInternetTitle = missingInternetTitle,
                missingInternetMessage = missingInternetMessage,
                missingInternetTitleColor = missingInternetTitleColor,
                missingInternetMessageColor = missingInternetMessageColor,
                retryButtonText = retryButtonText,
                exitButtonText = exitButtonText,
                retryButtonBackgroundColor = retryButtonBackgroundColor,
                retryButtonTextColor = retryButtonTextColor,
                logo = logo,
                fontFamily = fontFamily,
                onRetryButtonClicked = { checkConnection() },
                onExitButtonClicked = onExitButtonClicked
            )
        } else {
            // Shown while the connection is being checked again
            ConstraintLayout(modifier = Modifier.fillMaxSize()) {
                // One reference centred on both axes of the full-size layout puts the image in the
                // middle of the screen whatever its intrinsic size.
                val loadingRef = createRef()
                Image(
                    painter = painterResource(id = loadingImage),
                    contentDescription = null,
                    modifier = Modifier.constrainAs(loadingRef) {
                        centerTo(parent)
                    }
                )
            }
        }
    }

    @Composable
    fun ConnectionStateContent(
        missingInternetTitle: String,
        missingInternetMessage: String,
        missingInternetTitleColor: Color,
        missingInternetMessageColor: Color,
        retryButtonText: String,
        exitButtonText: String,
        retryButtonBackgroundColor: Color,
        retryButtonTextColor: Color,
        logo: Int,
        fontFamily: FontFamily,
        onRetryButtonClicked: () -> Unit,
        onExitButtonClicked: () -> Unit
    ) {
        // screenHeightDp is read from the current Configuration, so the layout height follows the
        // device's screen height in dp and is read again when the configuration changes.
        val screenHeight = LocalConfiguration.current.screenHeightDp.dp

        // Both spacing values are computed once per composition and reused as margins below: the
        // one built from 16.dp for side and inner gaps, the one built from 64.dp for the top and
        // bottom edges.
        val spreadHorizontal = e_2.p(16.dp)
        val spreadVertical = e_2.p(64.dp)

        ConstraintLayout(
            modifier = Modifier
                .height(screenHeight)
                .verticalScroll(rememberScrollState())
        ) {
            // createRefs gives two references, one per child, so each child's constraints can
            // point at the other.
            val (textRef, actionRef) = createRefs()

            ConnectionText(
                title = missingInternetTitle,
                message = missingInternetMessage,
                titleColor = missingInternetTitleColor,
                messageColor = missingInternetMessageColor,
                logo = logo,
                fontFamily = fontFamily,
                modifier = Modifier.constrainAs(textRef) {
                    // Linking top to the parent and bottom to the buttons' top centres the text
                    // block in the space above the buttons, with the default bias of 0.5. The top
                    // margin uses the 64.dp-based value and the bottom margin uses the 16.dp-based
                    // one.
                    linkTo(
                        top = parent.top,
                        bottom = actionRef.top,
                        topMargin = spreadVertical,
                        bottomMargin = spreadHorizontal
                    )
                    // matchParent makes the text block as wide as the layout itself, so the
                    // horizontal padding inside ConnectionText is what keeps the text away from
                    // the edges.
                    width = Dimension.matchParent
                }
            )

            ActionButtons(
                retryButtonText = retryButtonText,
                exitButtonText = exitButtonText,
                retryButtonBackgroundColor = retryButtonBackgroundColor,
                retryButtonTextColor = retryButtonTextColor,
                fontFamily = fontFamily,
                onRetryButtonClicked = onRetryButtonClicked,
                onExitButtonClicked = onExitButtonClicked,
                modifier = Modifier.constrainAs(actionRef) {
                    // The buttons are anchored to the layout bottom with the 64.dp-based margin,
                    // and the text is constrained to their top, so moving the buttons also moves
                    // the space the text is centred in.
                    bottom.linkTo(anchor = parent.bottom, margin = spreadVertical)
                    linkTo(
                        start = parent.start,
                        end = parent.end,
                        startMargin = spreadHorizontal,
                        endMargin = spreadHorizontal
                    )
                    // fillToConstraints stretches the column between its start and end anchors
                    // minus the 16.dp-based margin on each side, and both buttons then fill that
                    // width.
                    width = Dimension.fillToConstraints
                }
            )
        }
    }

    /**
     * Stacks retry above exit in a centred column; both buttons share the pill shape and the same
     * vertical content padding, so they come out the same height.
     */
    @Composable
    private fun ActionButtons(
        retryButtonText: String,
        exitButtonText: String,
        retryButtonBackgroundColor: Color,
        retryButtonTextColor: Color,
        fontFamily: FontFamily,
        onRetryButtonClicked: () -> Unit,
        onExitButtonClicked: () -> Unit,
        modifier: Modifier
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Button(
                onClick = onRetryButtonClicked,
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(50),
                colors = ButtonDefaults.buttonColors(containerColor = retryButtonBackgroundColor),
                contentPadding = PaddingValues(vertical = e_2.p(16.dp))
            ) {
                Text(
                    text = retryButtonText,
                    color = retryButtonTextColor,
                    fontFamily = fontFamily
                )
            }

            OutlinedButton(
                onClick = onExitButtonClicked,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = e_2.p(8.dp)),
                shape = RoundedCornerShape(50),
                colors = ButtonDefaults.outlinedButtonColors(contentColor = retryButtonBackgroundColor),
                contentPadding = PaddingValues(vertical = e_2.p(16.dp))
            ) {
                Text(
                    text = exitButtonText,
                    color = retryButtonBackgroundColor,
                    fontFamily = fontFamily
                )
            }
        }
    }

    /**
     * Stacks the logo, title and message in a horizontally centred column; every value comes from
     * ConnectionStateContent, which in turn got it from the configuration read in onCreate.
     */
    @Composable
    private fun ConnectionText(
        title: String,
        message: String,
        titleColor: Color,
        messageColor: Color,
        logo: Int,
        fontFamily: FontFamily,
        modifier: Modifier
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null contentDescription marks the logo as decorative, so accessibility services
            // skip it.
            Image(
                painter = painterResource(id = logo),
                contentDescription = null,
                modifier = Modifier.size(e_2.p(200.dp))
            )

            // One padding value serves as the title's top and side padding and as the message's
            // side padding, so both texts wrap at the same width.
            val textPadding = 48.dp

            // The title and message differ only in color, weight, the base font size passed to
            // e_2.q (20.sp against 14.sp) and the top gap; both span the full width and are
            // centred.
            Text(
                text = title,
                style = TextStyle(
                    color = titleColor,
                    fontSize = e_2.q(20.sp),
                    fontWeight = FontWeight.Bold,
                    fontFamily = fontFamily
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = e_2.p(textPadding),
                        start = e_2.p(textPadding),
                        end = e_2.p(textPadding)
                    ),
                textAlign = TextAlign.Center
            )

            Text(
                text = message,
                style = TextStyle(
                    color = messageColor,
                    fontSize = e_2.q(14.sp),
                    fontWeight = FontWeight.Normal,
                    fontFamily = fontFamily
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = e_2.p(16.dp),
                        start = e_2.p(textPadding),
                        end = e_2.p(textPadding)
                    ),
                textAlign = TextAlign.Center
            )
        }
    }
}

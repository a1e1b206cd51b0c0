/*
 * Connects the activity's connection-check UI to Compose. It builds the dismiss and retry
 * callbacks once per activity and passes them, together with texts, colors, resources and UI
 * state, to the activity's ConnectionCheckScreen.
 */
package com.garbetec.irinterstitial.presentation.activity

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import font.k_2

/**
 * Fills the screen with [backgroundColor] and shows the activity's connection check screen.
 * Dismissing goes back; retrying finishes the activity with [Activity.RESULT_OK] and a fade.
 */
@Composable
internal fun ConnectionCheckContent(
    iconRes: Int,
    messageRes: Int,
    backgroundColor: Color,
    textColor: Color,
    subtitleColor: Color,
    buttonColor: Color,
    buttonTextColor: Color,
    uiState: k_2,
    activity: InternetConnectionCheckActivity,
    title: String,
    message: String,
    retry: String,
    cancel: String
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundColor)
    ) {
        // Keying remember on the activity keeps the same lambda across recompositions. A new
        // activity instance gets fresh callbacks.
        val onDismiss = remember(activity) {
            {
                activity.onBackPressed()
            }
        }

        val onRetry = remember(activity) {
            {
                // The result is set before finish so the caller receives RESULT_OK.
                activity.setResult(Activity.RESULT_OK)
                activity.overridePendingTransition(
                    android.R.anim.fade_in,
                    android.R.anim.fade_out
                )

                activity.finish()
            }
        }

        // Arguments are positional, so their order must match ConnectionCheckScreen's parameter
        // order.
        activity.ConnectionCheckScreen(
            title,
            message,
            retry,
            cancel,
            textColor,
            subtitleColor,
            buttonColor,
            buttonTextColor,
            iconRes,
            messageRes,
            uiState,
            onDismiss,
            onRetry
        )
    }
}

/*
 * Opens a fixed link through an ACTION_VIEW intent. The new-task flag lets it start from any
 * Context.
 */
package com.lanvato.fiftytwoweeks.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens the install link of the partner app. */
object PartnerAppLauncher {
    const val INSTALL_URL = "https://app.adjust.com/ADJUST_TRACKER_TOKEN"

    fun launchInstall(context: Context) {
        try {
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(INSTALL_URL)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        } catch (e: ActivityNotFoundException) {
            // If no app can open the link, the error is only logged and nothing opens.
            e.printStackTrace()
        }
    }
}

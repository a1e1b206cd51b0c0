/*
 * Inflates the notifications layout without attaching it, then wires two buttons: one launches a
 * system settings screen for this package and closes the dialog, the other only closes it.
 */
package com.ixtevik.libfinances.ui.notifications

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.DialogFragment
import com.lanvato.fiftytwoweeks.R

/**
 * Asks the user to turn the app's notifications on; continue opens the app's notification
 * settings.
 */
class NotificationsDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.lib_dialog_notifications, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Button>(R.id.notificationsDialogContinue).setOnClickListener {
            // From API 26 the per-app notification screen exists and takes the package name as an
            // extra; older versions fall back to the app details page, addressed by a package:
            // URI.
            val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
            } else {
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(android.net.Uri.fromParts("package", requireContext().packageName, null))
            }
            startActivity(intent)
            // Dismissed after the launch, so returning from settings finds the dialog gone.
            dismiss()
        }
        view.findViewById<Button>(R.id.notificationsDialogNotNow).setOnClickListener { dismiss() }
    }
}

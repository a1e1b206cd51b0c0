package com.ixtevik.libfinances.ui.notifications

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.listeners.ActionClickListener
import app.listeners.SettingsClickListener
import com.lanvato.fiftytwoweeks.R

/**
 * Explains why reminders may not arrive and opens the app's page in the system settings.
 */
class AboutNotificationsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.lib_activity_about_notifications)
        findViewById<View>(R.id.aboutNotificationsClose).setOnClickListener(SettingsClickListener(this, 1))
        findViewById<View>(R.id.aboutNotificationsSettings).setOnClickListener(ActionClickListener(this, 1))
    }
}

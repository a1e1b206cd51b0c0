/*
 * Builds the how-it-works screen under Robolectric, checks that its title shows the
 * about_app_title string, then clicks its button and expects a VIEW intent for
 * AppLinks.howItWorksUrl.
 */
package com.lanvato.fiftytwoweeks.presentation.views

import android.content.Intent
import android.widget.TextView
import com.lanvato.fiftytwoweeks.R
import commons.about.feature.config.AppLinks
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HowItWorksActivityTest {

    @Test
    fun theCardExplainsTheChallengeAndOpensItsPage() {
        val activity = Robolectric.buildActivity(HowItWorksActivity::class.java).setup().get()

        assertEquals(activity.getString(R.string.about_app_title), activity.findViewById<TextView>(R.id.aboutTitle).text)
        activity.findViewById<TextView>(R.id.aboutButton).performClick()

        // No looper idle runs between the click and this read, so the button must call
        // startActivity while the click is being handled. A start that is posted for later would
        // leave this null.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(AppLinks.howItWorksUrl, opened.dataString)
    }
}

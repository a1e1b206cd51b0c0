/*
 * Launches the redirect screen and checks three things: its only text, its only image, and the
 * view intent it starts before finishing. The text comes from Compose semantics rather than from
 * TextViews. viewsOf flattens the whole view tree, textOf picks the Compose roots out of it, and
 * the second textOf walks each root's unmerged semantics nodes, collecting every Text value.
 */
package com.seldadex.core.presentation.activities

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.lanvato.fiftytwoweeks.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import redirect.RedirectParameters

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ExternalRedirectActivityTest {

    @Test
    fun theScreenShowsItsMessageAndLogoAndOpensTheAppsPage() {
        val activity = Robolectric.buildActivity(ExternalRedirectActivity::class.java).setup().get()
        // Runs the composition and any launch work posted to the main looper before the screen is
        // read.
        shadowOf(Looper.getMainLooper()).idle()

        val screen = activity.window.decorView
        // The whole window must contain exactly this one string, so any other visible text fails
        // the check.
        assertEquals(listOf(activity.getString(R.string.redirect_message_core)), textOf(screen))
        // single() fails when the tree holds no ImageView or holds more than one.
        val logo = viewsOf(screen).filterIsInstance<ImageView>().single()
        // createdFromResId is the resource id the shadow drawable was inflated from.
        assertEquals(RedirectParameters.LOGO, shadowOf(logo.drawable).createdFromResId)

        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(RedirectParameters.APP_URL, opened.dataString)
        // The app's own store page.
        assertEquals(activity.packageName, opened.data!!.getQueryParameter("id"))
        // The screen finishes itself after starting the view intent.
        assertTrue(activity.isFinishing)
    }

    /**
     * Depth-first and pre-order: each view comes before its children, and a view that is not a
     * group contributes only itself.
     */
    private fun viewsOf(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { viewsOf(group.getChildAt(it)) } } ?: emptyList())

    /**
     * Only Compose host views implement ViewRootForTest, so classic views add no text.
     */
    private fun textOf(view: View): List<String> =
        viewsOf(view).filterIsInstance<ViewRootForTest>().flatMap { textOf(it.semanticsOwner.unmergedRootSemanticsNode) }

    /**
     * The unmerged tree keeps each node's own Text; nodes without Text add an empty list, and each
     * Text entry is a list of annotated strings.
     */
    private fun textOf(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { textOf(it) }
}

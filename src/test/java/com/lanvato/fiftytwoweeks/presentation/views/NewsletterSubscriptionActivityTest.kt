/*
 * Opens the newsletter screen with a link extra and checks that its WebView loaded that URL. It
 * then checks that pull-to-refresh is enabled only while the surrounding NestedScrollView sits at
 * the top. A large bottom margin gives the scroll view room to move. Each scroll is followed by a
 * manual scroll-changed dispatch, because the listeners that toggle the SwipeRefreshLayout only
 * hear about scrolls through the ViewTreeObserver.
 */
package com.lanvato.fiftytwoweeks.presentation.views

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.WebView
import androidx.core.widget.NestedScrollView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lanvato.fiftytwoweeks.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NewsletterSubscriptionActivityTest {

    @Test
    fun theFormLoadsAndPullToRefreshWorksOnlyAtTheTop() {
        val link = "https://blog.example/newsletter-form/"
        val intent = Intent(RuntimeEnvironment.getApplication(), NewsletterSubscriptionActivity::class.java)
            .putExtra("link", link)
        val activity = Robolectric.buildActivity(NewsletterSubscriptionActivity::class.java, intent).setup().get()
        val webView = activity.findViewById<WebView>(R.id.webView)
        val scrollView = activity.findViewById<NestedScrollView>(R.id.scrollView)
        val refreshLayout = activity.findViewById<SwipeRefreshLayout>(R.id.refreshLayout)
        assertEquals(link, shadowOf(webView).lastLoadedUrl)

        // The web view has no size under Robolectric: a margin below it stands for a page longer
        // than the screen.
        (webView.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = 10_000
        // The margin only counts after a new layout pass. Idling the looper runs that pass, so the
        // scroll range exists before scrollTo.
        scrollView.requestLayout()
        shadowOf(Looper.getMainLooper()).idle()

        // Any offset above zero means the view is not at the top. At 400 pixels, refresh must be
        // disabled.
        scrollView.scrollTo(0, 400)
        scrollChanged(scrollView)
        assertFalse(refreshLayout.isEnabled)

        // Back at offset zero, refresh must be enabled again. This shows the toggle works in both
        // directions.
        scrollView.scrollTo(0, 0)
        scrollChanged(scrollView)
        assertTrue(refreshLayout.isEnabled)
    }

    /** What the window does when it draws after a scroll, which Robolectric's window does not. */
    private fun scrollChanged(view: View) {
        // dispatchOnScrollChanged is not public, so it is reached by reflection. If it is ever
        // renamed, getDeclaredMethod throws NoSuchMethodException and the test fails here.
        ViewTreeObserver::class.java.getDeclaredMethod("dispatchOnScrollChanged")
            .apply { isAccessible = true }
            .invoke(view.viewTreeObserver)
    }
}

/*
 * Launches WebViewActivity under Robolectric and checks which URL its WebView loaded.
 */
package com.lanvato.fiftytwoweeks.views

import android.webkit.WebView
import com.lanvato.fiftytwoweeks.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WebViewActivityTest {

    @Test
    fun theBlogPageLoadsInTheWebView() {
        val activity = Robolectric.buildActivity(WebViewActivity::class.java).setup().get()

        val webView = activity.findViewById<WebView>(R.id.webview)
        // The shadow records the last URL passed to the WebView; the test only requires that URL
        // to contain the path fragment, not to match a full address.
        assertTrue(shadowOf(webView).lastLoadedUrl.contains("52-semanas"))
    }
}

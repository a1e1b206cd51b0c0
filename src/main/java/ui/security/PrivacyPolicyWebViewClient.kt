/*
 * Hides the privacy-policy screen's progress bar once a page finishes loading. The binding!!
 * throws if the activity has no binding at that point.
 */
package ui.security

import android.webkit.WebView
import android.webkit.WebViewClient
import com.ixtevik.libfinances.ui.privacy.PrivacyPolicyActivity
import extensions.hide

class PrivacyPolicyWebViewClient(private val activity: PrivacyPolicyActivity) : WebViewClient() {

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        with(activity.binding!!) {
            progressBar.hide()
        }
    }
}

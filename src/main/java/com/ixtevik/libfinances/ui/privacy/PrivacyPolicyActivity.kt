/*
 * Inflates its binding, sets it as content, attaches the policy web view client and loads the
 * fixed policy address.
 */
package com.ixtevik.libfinances.ui.privacy

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import ui.security.PrivacyPolicyWebViewClient

/**
 * Shows the privacy policy page; the progress bar hides once the page has loaded.
 */
class PrivacyPolicyActivity : AppCompatActivity() {
    companion object {
        private const val PRIVACY_POLICY_URL = "https://links.example/privacy"
    }

    var binding: PrivacyPolicyBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewBinding = PrivacyPolicyBinding.inflate(layoutInflater)
        binding = viewBinding
        setContentView(viewBinding.root)
        // The client is set before loadUrl so it receives the callbacks of the first load.
        viewBinding.privacyWebView.webViewClient = PrivacyPolicyWebViewClient(this)
        viewBinding.privacyWebView.loadUrl(PRIVACY_POLICY_URL)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared so the destroyed activity's views are no longer held through this field.
        binding = null
    }
}

/*
 * Loads the address from the intent into a WebView that has JavaScript on, and links the refresh
 * layout to it: a pull reloads the page, and every finished page load stops the spinner. Each
 * scroll change of the scroll view goes to a ScrollEnabledListener that holds the binding.
 */
package com.lanvato.fiftytwoweeks.presentation.views

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import app.auth.ScrollEnabledListener
import databinding.ActivityWebViewBinding

/**
 * Shows the newsletter sign-up form at the address passed in the "link" extra; pulling down at the
 * top of the page reloads it.
 */
class NewsletterSubscriptionActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                // This runs after every load, the first one and each reload, so a spinner started
                // by a pull always stops here.
                binding.refreshLayout.isRefreshing = false
            }
        }
        binding.refreshLayout.setOnRefreshListener { binding.webView.reload() }
        binding.scrollView.viewTreeObserver.addOnScrollChangedListener(ScrollEnabledListener(binding))
        // Without a "link" extra nothing is loaded and the page stays blank.
        intent.getStringExtra("link")?.let { binding.webView.loadUrl(it) }
    }

    companion object {
        const val EMPTY = 0
    }
}

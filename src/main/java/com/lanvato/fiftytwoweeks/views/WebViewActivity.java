/*
 * Shows one fixed article page inside a WebView with JavaScript, wide viewport, overview mode and
 * built-in zoom turned on. Links open in the same WebView. The progress bar is hidden once a page
 * finishes loading. The back key steps through the WebView's history before leaving, while the
 * toolbar's up button goes straight to onBackPressed.
 */
package com.lanvato.fiftytwoweeks.views;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanvato.fiftytwoweeks.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class WebViewActivity extends AppCompatActivity {

  MaterialProgressBar progressBar;
  WebView webView;
  String pageUrl;

  private void setupToolbar() {
    Toolbar toolbar = (Toolbar) findViewById(R.id.main_toolbar);
    setSupportActionBar(toolbar);

    if (getSupportActionBar() != null) {
      getSupportActionBar().setTitle(getString(R.string.app_name));
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_web_view);
    setupToolbar();

    progressBar = (MaterialProgressBar) findViewById(R.id.web_view_progress_bar);
    pageUrl = "https://blog.example/52-semanas-para-poupar-dinheiro-encare-esse-desafio/";

    // onCreate already runs on the UI thread, where runOnUiThread executes the Runnable at once,
    // so webView is set before onCreate returns and before onKeyDown can use it.
    runOnUiThread(new Runnable() {
      @Override
      @SuppressLint("SetJavaScriptEnabled")
      public void run() {

        webView = (WebView) findViewById(R.id.webview);
        webView.setWebViewClient(new PageLoadClient());
        WebSettings webSettings = webView.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webView.loadUrl(pageUrl);

      }
    });

  }

  /**
   * Keeps link navigation inside this WebView and reports when a load finishes.
   */
  private class PageLoadClient extends WebViewClient {

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
      super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
      super.onPageFinished(view, url);
      // Hides the bar after any finished page; nothing in this class makes it visible again.
      progressBar.setVisibility(View.GONE);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
      // Loads the link in the same view and returns true, so the URL is not passed on to another
      // app.
      view.loadUrl(url);
      return true;
    }

  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Back first walks the page history, and only with no history left does the key fall through
    // to the default, which closes the activity.
    if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
      webView.goBack();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {

    switch (item.getItemId()) {
      case android.R.id.home:
        // Unlike the hardware back key, the up button ignores WebView history and leaves at once.
        onBackPressed();
        return true;
    }

    return super.onOptionsItemSelected(item);

  }
}

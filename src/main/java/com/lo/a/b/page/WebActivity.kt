/*
 * Shows a web page in a WebView under a title bar, taking the title and url from intent extras, as
 * sent by the splash screen's policy links. The shared hook configures the view first, then the
 * fixed settings here are applied and the page loads. The back button only finishes the activity.
 */
package com.lo.a.b.page

import android.content.pm.ApplicationInfo
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import com.lo.a.b.base.BaseActivity
import com.lo.a.b.databinding.AcWebBinding
import sdk.ActivityHooks

class WebActivity : BaseActivity<AcWebBinding>() {

    override fun initData() {
        binding!!.ivL.setOnClickListener(::onBackClick)
        val title = intent.getStringExtra("title")
        val url = intent.getStringExtra("url")

        binding!!.tvTitle.text = title
        // Runs before the settings below, so any setting it also changes ends up with the value
        // set here.
        ActivityHooks.setupWebView(binding?.webView)

        // Strips these named JavaScript bridges from the view so page scripts cannot call them.
        binding!!.webView.removeJavascriptInterface("searchBoxJavaBridge_")
        binding!!.webView.removeJavascriptInterface("accessibilityTraversal")
        binding!!.webView.removeJavascriptInterface("accessibility")
        // Remote debugging follows the app's debuggable flag; this switch is static and covers
        // every WebView in the process.
        WebView.setWebContentsDebuggingEnabled(applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0)
        binding!!.webView.settings.savePassword = false
        binding!!.webView.settings.javaScriptCanOpenWindowsAutomatically = true
        binding!!.webView.settings.javaScriptEnabled = true
        // Local file loading stays on, but file pages may not read other files or other origins.
        binding!!.webView.settings.allowFileAccess = true
        binding!!.webView.settings.allowUniversalAccessFromFileURLs = false
        binding!!.webView.settings.allowFileAccessFromFileURLs = false
        binding!!.webView.settings.defaultFontSize = 30
        binding!!.webView.settings.cacheMode = WebSettings.LOAD_DEFAULT
        binding!!.webView.settings.domStorageEnabled = true
        binding!!.webView.settings.saveFormData = false
        binding!!.webView.settings.loadsImagesAutomatically = true
        binding!!.webView.settings.blockNetworkImage = false
        // Content loaded over plain HTTP inside an HTTPS page is blocked.
        binding!!.webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        binding!!.webView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        binding!!.webView.settings.setSupportZoom(true)
        binding!!.webView.settings.builtInZoomControls = true
        binding!!.webView.settings.useWideViewPort = true
        binding!!.webView.settings.setSupportMultipleWindows(true)
        binding!!.webView.settings.loadWithOverviewMode = true
        binding!!.webView.settings.setGeolocationEnabled(true)
        binding!!.webView.settings.displayZoomControls = false
        binding!!.webView.settings.pluginState = WebSettings.PluginState.ON_DEMAND
        binding!!.webView.settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        // Requires the url extra; a missing one throws here.
        binding!!.webView.loadUrl(url!!)
    }

    override fun initViews() {}

    private fun onBackClick(view: View) {
        finish()
    }

}

/*
 * An abstract base for web-view tabs: subclasses set toolbar visibility through isToolbarVisible
 * and add behaviour through injectLoginScript, which the WebViewClient calls after each finished
 * page. onCreateView creates the binding that onViewCreated then configures, enabling JavaScript
 * before installing the client and loading the URL.
 */
package com.bradara.ucl.ui.autologinticketing

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isVisible
import com.bradara.android.core.ui.base.BaseFragment
import com.bradara.ucl.databinding.FragmentTabInnerWebViewBinding
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs

/**
 * Shows the page at [uid] in a web view, with the progress bar until the page has loaded.
 */
@FragmentWithArgs
abstract class TabInnerWebViewFragment : BaseFragment() {

    // The URL of the page to show
    @Arg
    var uid: String? = null

    lateinit var binding: FragmentTabInnerWebViewBinding

    open val isToolbarVisible: Boolean
        get() = true

    // Called each time a page has finished loading
    open fun injectLoginScript() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTabInnerWebViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Assigned before super.onViewCreated so the base class already has the subclass's choice
        // during that call.
        showToolbar = isToolbarVisible
        super.onViewCreated(view, savedInstanceState)

        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                binding.progressBar.isVisible = false
                injectLoginScript()
            }
        }
        // A null uid loads nothing, so onPageFinished never runs and the progress bar is never
        // hidden here.
        uid?.let { binding.webView.loadUrl(it) }
    }
}

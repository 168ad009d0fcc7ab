package com.bradara.gaminghub.uclfantasy.framework.ui.rules

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.google.android.material.appbar.MaterialToolbar

/**
 * Shows a web page of the game (the rules, or the game's web version) under a toolbar with
 * the page's title; the toolbar's back arrow leaves the page.
 */
class WebViewFragment : Fragment() {

    private var webView: WebView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()
        val toolbar = MaterialToolbar(context).apply {
            title = arguments?.getString(ARG_TITLE).orEmpty()
            setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
            setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        }
        val web = WebView(context).apply {
            // Links open inside the page rather than in a browser.
            webViewClient = WebViewClient()
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
        }
        webView = web
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(toolbar, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            addView(web, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val web = webView ?: return
        // A restored page keeps its history; otherwise the url of the arguments is loaded.
        if (savedInstanceState == null || web.restoreState(savedInstanceState) == null) {
            arguments?.getString(ARG_URL)?.takeIf { it.isNotBlank() }?.let(web::loadUrl)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        webView?.saveState(outState)
    }

    override fun onDestroyView() {
        webView?.destroy()
        webView = null
        super.onDestroyView()
    }

    companion object {
        private const val ARG_TITLE = "title"
        private const val ARG_URL = "url"

        /** A page showing [url] under the title [title]. */
        fun newRulePageInstance(title: String, url: String): WebViewFragment =
            WebViewFragment().apply {
                arguments = bundleOf(ARG_TITLE to title, ARG_URL to url)
            }
    }
}

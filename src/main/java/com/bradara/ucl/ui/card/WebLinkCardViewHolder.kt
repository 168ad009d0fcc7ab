/*
 * Shows a web page from a WebLinkTeaser inside a feed card. Each display casts the teaser and
 * sizes the web view from its aspect ratio or minimum height. It then loads the url, unless that
 * same url already finished loading. The client installed at construction sets urlFinishedLoading
 * and fades out the progress bar when a page finishes, and it sends clicked links to the link
 * navigation handler.
 */
package com.bradara.ucl.ui.card

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import butterknife.BindView
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.helper.UiHelper
import com.bradara.android.core.rest.WebLinkTeaser
import com.bradara.android.core.rest.model.feeditem.FeedItemTeaser
import com.bradara.android.core.theme.compose.Theme
import com.bradara.android.core.ui.card.FeedItemTeaserCardViewHolder
import com.bradara.android.core.util.Animator
import com.bradara.ucl.R

class WebLinkCardViewHolder @SuppressLint("SetJavaScriptEnabled") private constructor(itemView: View) : FeedItemTeaserCardViewHolder(itemView) {

    @BindView(R.id.webview)
    lateinit var webView: WebView

    @BindView(R.id.progressbar)
    lateinit var progressBar: ProgressBar

    /**
     * Set by onPageFinished and cleared by displayUrl when the url changes, so a rebind with the
     * same page skips the reload.
     */
    private var urlFinishedLoading = false
    private var webLinkTeaser: WebLinkTeaser? = null

    init {
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                urlFinishedLoading = true

                progressBar?.apply {
                    Animator.fadeOutView(this)
                }
            }

            // Returning true keeps the web view from loading the url itself, because the handler
            // takes over.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Loads with an unknown hit test result stay in the web view; anything else
                // except the teaser's own url is passed to the link navigation handler
                if (webView?.hitTestResult == null
                    || webView.hitTestResult.type != WebView.HitTestResult.UNKNOWN_TYPE) {

                    if (webLinkTeaser != null && webLinkTeaser!!.resourceUrl == url) {
                        return false
                    } else {
                        UefaCoreConfiguration.get().linkNavigationHandler.handleLink(url, null, false)
                        return true
                    }
                }

                return false
            }
        }
    }

    private fun adjustSize() {
        val layoutParams = webView.layoutParams as ConstraintLayout.LayoutParams
        val aspectRatio = webLinkTeaser?.aspectRatio
        val minHeight = webLinkTeaser?.minHeight

        // The H form of the ConstraintLayout ratio makes height follow width. Aspect ratio wins
        // over minimum height, and with neither set the params keep the ratio they already held.
        if (aspectRatio != null) {
            // Fractional sizes are truncated, so 16.0 by 9.0 becomes H,16:9.
            layoutParams.dimensionRatio = buildDimensionRatioString(aspectRatio.width.toInt(), aspectRatio.height.toInt())
        } else if (minHeight != null) {
            // For minHeight 300 this gives H,414:300, so a view 414 wide is 300 tall and a wider
            // view grows in proportion.
            layoutParams.dimensionRatio = buildDimensionRatioString(BASE_WIDTH, minHeight)
        }
    }

    private fun buildDimensionRatioString(width: Int, height: Int): String {
        return String.format("H,%s:%s", width, height)
    }

    private fun displayUrl() {
        // Comparing against the web view's current url decides whether the flag from an earlier
        // load still applies.
        if (webLinkTeaser?.resourceUrl != webView.url) {
            urlFinishedLoading = false
        }

        if (!urlFinishedLoading) {
            Animator.fadeInView(progressBar)
            // Loading a blank page first clears the page left by an earlier teaser while the new
            // one loads.
            webView.loadUrl("about:blank")
            webLinkTeaser?.let {
                webView.loadUrl(webLinkTeaser!!.resourceUrl)
            }
        }
    }

    override fun displayFeedItemTeaser(feedItemTeaser: FeedItemTeaser, theme: Theme) {
        setMargins(
            UiHelper.dpToPx(theme.sizes.spacing.m).toInt(),
            UiHelper.dpToPx(theme.sizes.spacing.xs).toInt()
        )
        setCornerRadius(UiHelper.dpToPx(theme.sizes.spacing.xs2))

        // The cast throws for any other teaser type. It must come before adjustSize and
        // displayUrl, which both read this field.
        webLinkTeaser = feedItemTeaser.teaser as WebLinkTeaser
        adjustSize()
        displayUrl()
    }

    companion object {
        private const val BASE_WIDTH = 414

        fun create(parent: ViewGroup): WebLinkCardViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.card_web_link, parent, false)

            return WebLinkCardViewHolder(view)
        }
    }
}

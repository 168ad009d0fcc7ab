/*
 * Shows a web page inside a WebView, with a toolbar title and URL, a progress bar and an optional
 * action menu. onCreate reads the launch options from the argument bundle. onCreateView inflates
 * the binding. onViewCreated then wires the WebView clients, starts loading startUrl and registers
 * the menu provider. While a page loads, resources whose host is in config's external domain list
 * are handed to an outside activity, and the chrome client drives the progress bar and toolbar.
 * Subclasses can react to finished pages by overriding onPageLoaded.
 */
package com.bradara.android.core.ui.browser

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.content.ContextCompat
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle

import com.bradara.android.core.ui.base.BaseFragment
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.ui.ComposeStringBuilder
import com.bradara.android.core.component.ui.compose.snackbar.SnackbarData
import com.bradara.android.core.component.ui.compose.snackbar.SnackbarDuration
import com.bradara.android.core.databinding.FragmentBrowserBinding
import com.bradara.feature.core.navigation.links.TrackingParams
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.uel.R

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@FragmentWithArgs
@AndroidEntryPoint(BaseFragment::class)
open class InAppBrowserFragment : Hilt_InAppBrowserFragment() {

    /**
     * Required page to open; onCreate throws if the key is missing from the arguments.
     */
    @Arg(key = "START_URL", required = true)
    var startUrl: String? = null

    @Arg(key = "SHOW_ACTIONS", required = false)
    var showActions = true

    @Arg(key = "SHOW_TITLE_AND_URL", required = false)
    var showTitleAndUrl = true

    @Arg(key = "URL_DESCRIPTION", required = false)
    var urlDescription: String? = null

    @Arg(key = "IS_MODAL", required = false)
    @JvmField
    var isModal = true

    /**
     * Source of the external domain list, consulted on every resource load.
     */
    @Inject
    lateinit var config: IInAppBrowserConfig

    /**
     * Assigned in onCreateView; reading it before then throws, since it is lateinit.
     */
    lateinit var binding: FragmentBrowserBinding

    /**
     * Copies each key present in the bundle over its field, so an absent optional key keeps its
     * initializer value (showActions stays true, for example). Throws IllegalStateException when
     * there is no bundle or it lacks START_URL. A START_URL stored as null still passes the check.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        // topLevel stays false unless the bundle holds hasBottomNavigation set to true.
        topLevel = false
        super.onCreate(savedInstanceState)

        val args = arguments
            ?: throw IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ")
        if (!args.containsKey("START_URL")) {
            throw IllegalStateException("required argument START_URL is not set")
        }
        startUrl = args.getString("START_URL")
        if (args.containsKey("hasBottomNavigation")) {
            topLevel = args.getBoolean("hasBottomNavigation")
        }
        if (args.containsKey("SHOW_ACTIONS")) {
            showActions = args.getBoolean("SHOW_ACTIONS")
        }
        if (args.containsKey("SHOW_TITLE_AND_URL")) {
            showTitleAndUrl = args.getBoolean("SHOW_TITLE_AND_URL")
        }
        if (args.containsKey("URL_DESCRIPTION")) {
            urlDescription = args.getString("URL_DESCRIPTION")
        }
        if (args.containsKey("TRACKING")) {
            args.getString("TRACKING")
        }
        if (args.containsKey("IS_MODAL")) {
            isModal = args.getBoolean("IS_MODAL")
        }
    }

    /**
     * Hook for subclasses, called from onPageFinished before the toolbar is updated.
     */
    open fun onPageLoaded() {}

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBrowserBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.webview.apply {
            webViewClient = object : WebViewClient() {

                override fun onLoadResource(view: WebView, url: String) {
                    if (config.getExternalDomains().any { it.equals(Uri.parse(url).host, ignoreCase = true) }) {
                        binding.webview.stopLoading()
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    } else {
                        super.onLoadResource(view, url)
                    }
                }

                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                    onPageLoaded()
                    if (showTitleAndUrl) {
                        binding.toolbarTitle.text = view.title
                        binding.toolbarUrl.text = view.url
                    }
                }
            }

            webChromeClient = object : WebChromeClient() {

                override fun onProgressChanged(view: WebView, progress: Int) {
                    super.onProgressChanged(view, progress)
                    // The bar appears on the first progress below 100 and hides at 100. A load
                    // reporting 10, 60, 100 shows it, advances it, then hides it.
                    if (progress < 100 && binding.progressbar.visibility == View.GONE) {
                        binding.progressbar.visibility = View.VISIBLE
                    }

                    binding.progressbar.progress = progress
                    if (progress == 100) {
                        binding.progressbar.visibility = View.GONE
                    }
                }

                // Updates the toolbar as soon as a title arrives, without waiting for
                // onPageFinished.
                override fun onReceivedTitle(view: WebView, title: String) {
                    super.onReceivedTitle(view, title)
                    if (showTitleAndUrl) {
                        binding.toolbarTitle.text = view.title
                        binding.toolbarUrl.text = view.url
                    }
                }
            }

            val webSettings = settings

            // JavaScript and DOM storage are enabled. Zoom works by pinch only, because the
            // built-in controls are on but not displayed.
            webSettings.javaScriptEnabled = true
            webSettings.setSupportZoom(true)
            webSettings.builtInZoomControls = true
            webSettings.displayZoomControls = false

            webSettings.domStorageEnabled = true

            // Only the key-down event is acted on, so one back press steps back one page. With no
            // history the listener returns false, and the back press passes on to the rest of the
            // app.
            setOnKeyListener { _, keyCode, event ->
                if (event.action == KeyEvent.ACTION_DOWN) {
                    when (keyCode) {
                        KeyEvent.KEYCODE_BACK -> {
                            if (binding.webview.canGoBack()) {
                                binding.webview.goBack()
                                return@setOnKeyListener true
                            }
                        }
                    }
                }
                false
            }
        }

        // Records the outbound link with its description before loading starts.
        startUrl?.let { GlobalTrackerHelper.Click.trackOutboundLink(urlDescription, it) }

        if (showTitleAndUrl) {
            // Shows the start URL until a received title or a finished page replaces it.
            binding.toolbarUrl.text = startUrl
        }

        if (!TextUtils.isEmpty(startUrl)) {
            startUrl?.let { binding.webview.loadUrl(it) } ?: return
        }

        // Bound to the view lifecycle at RESUMED, so the menu is present only while the view is
        // resumed.
        requireActivity().addMenuProvider(menuProvider, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    private val menuProvider = object : MenuProvider {
        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            // When showActions is false no items are inflated, so the browser actions never reach
            // onMenuItemSelected.
            if (showActions) {
                menuInflater.inflate(R.menu.menu_browser, menu)
            }
        }

        override fun onPrepareMenu(menu: Menu) {
            // In modal mode the toolbar's navigation icon is swapped for a close icon.
            if (toolbar != null && isModal && activity != null) {
                toolbar?.navigationIcon = ContextCompat.getDrawable(requireActivity(), R.drawable.ic_toolbar_close)
            }
        }

        override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
            return when {
                R.id.action_open_in_browser == menuItem.itemId -> {
                    // Uses the URL currently shown, which may differ from startUrl after
                    // navigation. The click is consumed even when the WebView has no URL.
                    binding.webview.url?.let {
                        val linkNavigationHandler = UefaCoreConfiguration.current.linkNavigationHandler
                        val trackingParams = TrackingParams(it, requireContext().getString(R.string.core_lib_browser_open_link_in_browser))
                        linkNavigationHandler.handleLink(it, trackingParams, true)
                    }

                    true
                }

                R.id.action_copy_link == menuItem.itemId -> {
                    // Copies the current page URL as plain text and confirms with a short
                    // snackbar. The item is consumed even when no activity is attached.
                    if (activity != null) {
                        val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        val clip = ClipData.newPlainText(getString(R.string.in_app_browser_link_description), binding.webview.url)
                        clipboard.setPrimaryClip(clip)
                        navigator.showSnackbar(
                            state = SnackbarData(
                                message = ComposeStringBuilder(R.string.core_lib_browser_link_copied),
                                duration = SnackbarDuration.SHORT,
                            )
                        )
                    }

                    true
                }

                else -> false
            }
        }

        override fun onMenuClosed(menu: Menu) {}
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}

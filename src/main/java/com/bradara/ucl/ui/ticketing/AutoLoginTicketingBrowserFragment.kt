/*
 * Shows a web page in an in-app browser and, once a page on the start URL's scheme, host and port
 * has loaded, injects JavaScript that passes the signed-in user's UID, signature and timestamp to
 * the page's login API. The page reports back through a JavaScript bridge named "Android". Its
 * messages either hide the progress bar or, on a login result with errorCode 0, replace this
 * fragment with a fresh one that does not inject again. The bridge must be registered in
 * onViewCreated, before any page loads.
 */
package com.bradara.ucl.ui.ticketing

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import androidx.lifecycle.lifecycleScope
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.ucl.helper.idp.IdpHelper
import com.bradara.android.core.ui.browser.InAppBrowserFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@FragmentWithArgs
@AndroidEntryPoint(InAppBrowserFragment::class)
class AutoLoginTicketingBrowserFragment : Hilt_AutoLoginTicketingBrowserFragment() {

    /**
     * Optional argument, default true. The reloaded instance gets false, so the login script runs
     * at most once per successful login.
     */
    @Arg(required = false)
    @JvmField
    var canInjectJs = true

    /**
     * The getter builds a new JsCallbacks on each read and is read once in onViewCreated. Bridge
     * calls arrive off the main thread, so the reload is launched in lifecycleScope to touch views
     * on the main thread.
     */
    private val jsCallbacksListener get() = JsCallbacks(startUrl, binding.progressbar) {
        lifecycleScope.launch {
            binding.progressbar.visibility = View.VISIBLE
            binding.webview.visibility = View.VISIBLE
            // Keeps the progress bar and page visible for 1.5 seconds before the fragment is
            // swapped.
            delay(1500)
            binding.progressbar.visibility = View.GONE
            binding.webview.visibility = View.GONE
            baseActivity.popBackStack()
            // A null startUrl becomes an empty string for the new instance.
            baseActivity.addContentFragment(AutoLoginTicketingBrowserFragmentBuilder(startUrl ?: "").canInjectJs(false).build())
        }
    }

    override fun onPageLoaded() {
        super.onPageLoaded()
        // Credentials are injected only while the current page matches the start URL's origin.
        if (canInjectJs && isOnStartOrigin()) {
            val uid = IdpHelper.user?.getUID()
            val signature = IdpHelper.user?.getUIDSignature()
            val timestamp = IdpHelper.user?.getSignatureTimestamp()
            // If any of the three values is missing, for example with no signed-in user, nothing
            // is injected.
            if (uid != null && signature != null && timestamp != null) {
                binding.webview.loadUrl(getInjectedJs(uid, signature, timestamp))
            }
        }
    }

    private fun isOnStartOrigin(): Boolean {
        val start = startUrl?.let { Uri.parse(it) } ?: return false
        val current = binding.webview.url?.let { Uri.parse(it) } ?: return false
        return start.host != null &&
            start.scheme.equals(current.scheme, ignoreCase = true) &&
            start.host.equals(current.host, ignoreCase = true) &&
            start.port == current.port
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The name "Android" must match the object the injected script calls.
        binding.webview.addJavascriptInterface(jsCallbacksListener, "Android")
        binding.progressbar.visibility = View.VISIBLE
    }

    override fun hasBottomNavigation() = false

    class JsCallbacks(val startUrl: String?, val progressBar: View?, val onReload: () -> Unit) {
        @JavascriptInterface
        fun postMessage(message: String) {
            when {
                // The first matching branch wins, so a message that contains the start URL hides
                // the bar instead of reloading. post moves the visibility change onto the view's
                // thread.
                startUrl != null && message.contains(startUrl) && !message.contains("sso") -> progressBar?.run { post { visibility = View.GONE } }
                message.contains("UEFA Ticketing Web") && message.contains("ready") -> progressBar?.run { post { visibility = View.GONE } }
                message.contains("loginSuccessData") && message.contains("\"errorCode\":0") -> onReload()
            }
        }
    }

    companion object {
        /**
         * Builds a javascript: URL. If window.IdpManager is missing, the script reports
         * noIdpManager and stops. On the "ready" event it calls notifyLogin once, guarded by
         * hasNotifiedLogin. The callback posts the loginSuccessData JSON that JsCallbacks checks
         * for errorCode 0.
         */
        fun getInjectedJs(siteUID: String, UIDSig: String, UIDTimestamp: String): String {
            return """javascript:(function f() {
        const IdpManager = window.IdpManager;

        if (!IdpManager) {
            Android.postMessage(JSON.stringify({ noIdpManager: true, location: window.location.href }));
            return;
        };
    
        const eventEmitter = IdpManager.getEventEmitter();
    
        let hasNotifiedLogin = false;
        
        eventEmitter.on("ready", function () {
            Android.postMessage("onReady");
            
            if (!hasNotifiedLogin) {
                const parameters = { siteUID: '$siteUID', UIDSig: '$UIDSig', UIDTimestamp: '$UIDTimestamp' };

                parameters.callback = function (data, error) {
                    Android.postMessage("callback");
                    Android.postMessage(JSON.stringify({ loginSuccessData: data, error }));
                };

                window.gigya.socialize.notifyLogin(parameters);
                hasNotifiedLogin = true;
            }
        });
        
        eventEmitter.onAny((name, event) => {
            Android.postMessage("onAny");
            Android.postMessage(JSON.stringify(event));
        });
      })()"""
        }
    }
}

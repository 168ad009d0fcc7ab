/*
 * Shows a web page and signs the current identity-provider user into it by injecting a script,
 * then reopens the page after the page reports a successful login. onViewCreated registers
 * JsCallbacks under the name Android. injectLoginScript builds the script from the user's UID,
 * signature and timestamp and loads it into the web view, and the script reports back through
 * postMessage. A success message runs the jsCallbacks lambda, which swaps in a new instance of
 * this fragment with canInjectJs false and emits a login event.
 */
package com.bradara.ucl.ui.autologinticketing

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.feature.fanpass.preview.flow.AutologinWebviewOnLogIn
import com.bradara.ucl.helper.idp.IdpHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint(TabInnerWebViewFragment::class)
@FragmentWithArgs
class AutoLoginTicketingBrowserFragment : Hilt_AutoLoginTicketingBrowserFragment() {

    @Inject
    lateinit var autologinWebviewOnLogIn: AutologinWebviewOnLogIn

    override val isToolbarVisible: Boolean
        get() = false

    // The login script is injected at most once per URL
    private val injectedUrls = mutableMapOf<String, Boolean>()

    // Whether the login script may be injected into this fragment's page
    @Arg(required = false)
    var canInjectJs = true

    /**
     * A getter, so each read builds a new JsCallbacks; onViewCreated reads it once.
     */
    private val jsCallbacks
        get() = JsCallbacks(uid, binding.progressBar) {
            // The lambda is invoked from the web view's JavaScript thread, and launching in
            // lifecycleScope moves the view changes and navigation onto the main thread.
            lifecycleScope.launch {
                binding.progressBar.isVisible = true
                binding.webView.isVisible = true
                // Keeps the views shown for a second before navigating away
                delay(1000)
                binding.progressBar.isVisible = false
                binding.webView.isVisible = false

                // Reopens the page in a new fragment that does not inject the login script again
                navigator.replaceFragment(
                    AutoLoginTicketingBrowserFragmentBuilder(uid.orEmpty()).canInjectJs(false).build(),
                    false,
                    false,
                    false
                )
                // Emitted only after the replacement fragment has been requested.
                autologinWebviewOnLogIn._logInEvents.tryEmit(Unit)
            }
        }

    override fun injectLoginScript() {
        if (canInjectJs) {
            val user = IdpHelper.user
            val siteUid = user?.getUID()
            val uidSig = user?.getUIDSignature()
            val uidTimestamp = user?.getSignatureTimestamp()

            // If any of the three values is missing, nothing is injected and the URL is not
            // recorded, so a later call can still inject.
            if (siteUid != null && uidSig != null && uidTimestamp != null) {
                // A null URL becomes the string "null" and is tracked under that key.
                val currentUrl = binding.webView.url.toString()

                // A URL such as one ending in /logout is never injected into.
                if (injectedUrls[currentUrl] != true && !currentUrl.contains("logout")) {
                    // Marked before loading, so a repeated call for the same URL skips injection
                    // even if the script fails in the page.
                    injectedUrls[currentUrl] = true

                    // If the page has no IdpManager, the script reports that and stops. Otherwise
                    // it sends the credentials once, on the first ready event, and forwards every
                    // event to postMessage.
                    val javascript = """javascript:(function f() {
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
                const parameters = { siteUID: '$siteUid', UIDSig: '$uidSig', UIDTimestamp: '$uidTimestamp' };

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

                    binding.webView.loadUrl(javascript)
                }
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The interface is seen only by pages loaded after this call.
        binding.webView.addJavascriptInterface(jsCallbacks, "Android")
        binding.progressBar.isVisible = true
    }

    class JsCallbacks(private val uid: String?, private val v: View?, private val onLoginSuccess: () -> Unit) {
        @JavascriptInterface
        fun postMessage(message: String) {
            when {
                // when takes the first matching branch, so a message holding the uid and "sso"
                // falls through to the later checks. post is needed because these calls arrive off
                // the main thread.
                uid != null && message.contains(uid) && !message.contains("sso") -> v?.run { post { isGone = true } }
                message.contains("UEFA Ticketing Web") && message.contains("ready") -> v?.run { post { isGone = true } }
                // For example, {"loginSuccessData":{...,"errorCode":0},...} from the script's
                // callback triggers the login handling.
                message.contains("loginSuccessData") && message.contains("\"errorCode\":0") -> onLoginSuccess.invoke()
            }
        }
    }

    companion object
}

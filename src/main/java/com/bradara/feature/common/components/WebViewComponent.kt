/*
 * Shows a web page inside a box and draws a progress indicator centred over it while the page
 * loads. A remembered web view state holds the URL and the loading progress. One remembered client
 * passes each started page URL to onPageChange, and the onCreated callback writes the JavaScript
 * flag into the web view's settings.
 */
package com.bradara.feature.common.components

import android.graphics.Bitmap
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.google.accompanist.web.AccompanistWebViewClient
import com.google.accompanist.web.LoadingState
import com.google.accompanist.web.WebView
import com.google.accompanist.web.rememberWebViewState
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun WebViewComponent(
    modifier: Modifier = Modifier,
    url: String,
    captureBackPresses: Boolean = true,
    javaScriptEnabled: Boolean = false,
    onPageChange: (String) -> Unit = {}
) {
    val state = rememberWebViewState(url = url)
    val currentOnPageChange = rememberUpdatedState(onPageChange)
    // Reports each page the web view starts loading
    val webClient = remember {
        // Created once with no keys; it reads the latest onPageChange through currentOnPageChange.
        object : AccompanistWebViewClient() {
            override fun onPageStarted(view: android.webkit.WebView, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // The platform hands over a nullable URL; a null one is dropped, so onPageChange
                // only ever receives a string.
                url?.let { currentOnPageChange.value(it) }
            }
        }
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // Keyed on javaScriptEnabled so that a new lambda is made only when the flag changes; the
        // setting is applied through onCreated when the web view is created.
        val onCreated = remember(javaScriptEnabled) {
            { webView: android.webkit.WebView -> webView.settings.javaScriptEnabled = javaScriptEnabled }
        }
        WebView(
            state = state,
            modifier = Modifier.fillMaxSize(),
            captureBackPresses = captureBackPresses,
            onCreated = onCreated,
            client = webClient,
        )
        // Show a loading indicator while the page loads
        val loadingState = state.loadingState
        // Copying loadingState into a local val lets the smart cast reach progress; the Initial
        // and Finished states draw no indicator.
        if (loadingState is LoadingState.Loading) {
            CircularProgressIndicator(
                progress = loadingState.progress,
                modifier = Modifier
                    .fillMaxWidth(),
                color = UefaTheme.colors.accent.primary
            )
        }
    }
}

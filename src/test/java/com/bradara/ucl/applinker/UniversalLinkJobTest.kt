package com.bradara.ucl.applinker

import android.webkit.WebView
import com.bradara.idp.view.WebViewContainerActivity
import com.bradara.testing.AppHost
import com.bradara.testing.AppHostRunner
import com.bradara.uel.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * J43 (and J31's password reset): the password-reset link of the sign-in mail, a universal link
 * that the server's settings give to IDP_SSO, opens the sign-in page on its reset screen with the
 * mail's token.
 */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class UniversalLinkJobTest {
    @Test
    fun passwordResetLinkOpensTheResetPage() {
        val host = AppHost()
        // The link comes once the app runs (a first start in a new JVM would also fetch the settings).
        host.launchReturningUser()
        assertTrue(host.runUntilShown("Home"))
        host.launch("https://www.bradara.com/en/account/reset?pwrt=token-4711")
        val end = System.currentTimeMillis() + 30_000
        while (host.current !is WebViewContainerActivity && System.currentTimeMillis() < end) host.run(200)
        host.run(1_000)
        val page = (host.current as WebViewContainerActivity).findViewById<WebView>(R.id.webview)
        val url = android.net.Uri.parse(shadowOf(page).lastLoadedUrl)
        assertEquals("resetForgottenPassword", url.getQueryParameter("screen"))
        assertEquals("token-4711", url.getQueryParameter("pwrt"))
        assertTrue(url.host!!.isNotEmpty())
    }
}

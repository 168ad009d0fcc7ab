package com.bradara.ucl.ui.fanpass

import android.net.Uri
import com.bradara.android.core.helper.Preferences
import com.bradara.idp.view.WebViewContainerActivity
import com.bradara.idp.view.WebViewContainerFragment
import com.bradara.testing.AppHost
import com.bradara.testing.AppHostRunner
import com.bradara.ucl.helper.idp.IdpHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * J29: the event companion hub's fan pass button shows a signed-out user the fan pass onboarding
 * (texts of the server's hybrid-language file), whose login link opens the sign-in page; once
 * signed in, the onboarding goes on.
 */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class FanPassJobTest {
    @Test
    fun fanPassButtonLeadsToTheLogin() {
        val host = AppHost()
        host.launchReturningUser()
        assertTrue(host.runUntilShown("More"))
        Preferences.getInstance().setOnboardingDone(true, "1") // the event companion's onboarding was done before
        assertTrue(host.runUntilTapped("More"))
        assertTrue(host.runUntilShown("Player ranking"))
        assertTrue(host.tap("Event companion"))
        assertTrue(host.runUntilShown("Welcome to Rheinau"))
        // The hub's language prompt comes over it at the first visit; its button closes it, and the hub takes taps then.
        assertTrue(host.runUntilShown("Language alert") && host.tap("Language alert"))
        host.runUntilGone("Language alert")
        assertTrue(host.tap("Fan pass"))
        assertTrue(host.runUntilShown("Your fan pass"))
        assertTrue(host.tap("To see your fan pass, log in or register."))
        val end = System.currentTimeMillis() + 20_000
        while (host.current !is WebViewContainerActivity && System.currentTimeMillis() < end) host.run(200)
        host.run(1_000)
        val page = (host.current as WebViewContainerActivity).supportFragmentManager.fragments
            .filterIsInstance<WebViewContainerFragment>().single().webView
        assertEquals("login", Uri.parse(shadowOf(page).lastLoadedUrl).getQueryParameter("screen"))
        // What the sign-in page sends once the user has given the login id and password: the onboarding goes on.
        assertTrue(page.webBridge.invoke("gsapi://login?loginID=ana%40example.com&password=secret"))
        assertTrue(host.runUntilShown("Onboarding going to yes option"))
        assertTrue(IdpHelper.isUserLoggedIn())
    }
}

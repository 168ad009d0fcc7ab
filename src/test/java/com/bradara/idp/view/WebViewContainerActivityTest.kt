package com.bradara.idp.view

import android.app.Application
import android.content.Intent
import android.net.Uri
import com.bradara.idp.EventListeners
import com.bradara.idp.Idp
import com.bradara.idp.IdpEventListener
import com.bradara.idp.IdpResponseHandler
import com.bradara.idp.user.IdpUser
import com.bradara.uel.R
import com.gigya.android.sdk.account.models.GigyaAccount
import com.gigya.android.sdk.api.GigyaApiResponse
import com.gigya.android.sdk.network.GigyaError
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J31: the sign-in web screen opens the service's page for its screen, and a login or logout on the page reaches the app. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WebViewContainerActivityTest {

    /**
     * Events are appended in the order the SDK reports them; the first test expects exactly login
     * followed by logout.
     */
    private val events = mutableListOf<String>()
    /**
     * Holds the uid of the account passed to onLogin, which is compared later with the refreshed
     * user's uid.
     */
    private var loggedInUid: String? = null
    private val listener = object : IdpEventListener {
        override fun onLogin(account: GigyaAccount) { events += "login"; loggedInUid = account.uid }
        override fun onLogout() { events += "logout" }
    }

    @Before
    fun initSdk() {
        Idp.getInstance().fullyInitSdk(RuntimeEnvironment.getApplication(), "https://localhost/idp/", "key-1", "en", "localhost")
        // Clears any extra web view parameters that an earlier test set on the Idp instance; the
        // reset-password test sets its own afterwards.
        Idp.getInstance().setAdditionalWebviewParameters(null)
        Idp.getInstance().addEventListener(listener)
    }

    @After
    fun removeListener() {
        // Without this removal the listener would stay registered and keep recording events from
        // later tests.
        EventListeners.listeners.remove(listener)
    }

    private fun open(intent: Intent): Pair<WebViewContainerActivity, IdpWebView> {
        val controller = Robolectric.buildActivity(WebViewContainerActivity::class.java, intent)
        // The theme is applied before setup() creates the activity, so its layout inflates under
        // that theme.
        controller.get().setTheme(R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()
        return activity to activity.findViewById<IdpWebView>(R.id.webview)
    }

    @Test
    fun loginOnThePageSignsInAndLogoutClosesTheScreen() {
        // An empty intent carries no screen extra, so the default screen is used.
        val (activity, webView) = open(Intent())
        // Without a screen the login screen opens.
        val page = Uri.parse(shadowOf(webView).lastLoadedUrl)
        // Expects the default screen "login", plus the key and locale that were passed to
        // fullyInitSdk.
        assertEquals(listOf("login", "key-1", "en"), listOf("screen", "key", "locale").map { page.getQueryParameter(it) })

        // The page signs the fan in (a new login id signs up): the app hears it and reads the account.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "gsapi://login?loginID=fan31@example.org&password=secret")
        assertTrue(Idp.getInstance().isLoggedIn)
        var user: IdpUser? = null
        // The assertion below reads user right after this call, so it holds only if the handler
        // has already run by then.
        Idp.getInstance().refreshUser(object : IdpResponseHandler<GigyaApiResponse>() {
            override fun onSuccess(response: GigyaApiResponse) { user = Idp.getInstance().user }
            override fun onFailure(error: GigyaError) { throw AssertionError(error.toString()) }
        })
        // Comparing the login event's uid with the refreshed user's uid shows that both read the
        // same account.
        assertEquals(loggedInUid!!, user!!.uid)

        // Logging out on the page signs out, tells the app and closes the screen.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "gsapi://logout")
        assertFalse(Idp.getInstance().isLoggedIn)
        // The listener heard exactly one login and then one logout, with nothing in between.
        assertEquals(listOf("login", "logout"), events)
        // The logout URL makes the activity call finish; Robolectric has not destroyed it yet, so
        // isFinishing is what shows the screen closing.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun resetPasswordPageCarriesItsTokenAndTheExtraParameters() {
        // This locale overrides the "en" given at init, so the page reads "de".
        Idp.getInstance().setAdditionalWebviewParameters(mapOf("locale" to "de", "regCampaign" to "reset"))
        // As IdpHelper.presentResetPassword opens it.
        val (_, webView) = open(Intent().putExtra("screen", "resetForgottenPassword").putExtra("password_reset_token", "pwrt-1"))

        // The password_reset_token extra reaches the URL under the query name pwrt.
        val page = Uri.parse(shadowOf(webView).lastLoadedUrl)
        assertEquals(listOf("resetForgottenPassword", "pwrt-1", "de", "reset"),
            listOf("screen", "pwrt", "locale", "regCampaign").map { page.getQueryParameter(it) })
        // Parameters without a value are left out.
        assertNull(page.getQueryParameter("regToken"))
    }
}

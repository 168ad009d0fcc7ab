package com.bradara.ucl.ui.profile

import android.content.Intent
import android.net.Uri
import com.bradara.android.core.helper.Preferences
import com.bradara.feature.common.datamodels.general.PreferencesTeam
import com.bradara.idp.view.WebViewContainerActivity
import com.bradara.idp.view.WebViewContainerFragment
import com.bradara.testing.AppHost
import com.bradara.testing.AppHostRunner
import com.bradara.ucl.helper.UclPreferences
import com.bradara.ucl.helper.idp.IdpHelper
import com.bradara.uel.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * J32: the profile (here opened by a notification-settings push), whose followed-clubs row lists the clubs the user follows.
 * J31: the profile's login card opens the sign-in page; once the page signs the user in, the
 * profile offers the account settings and the log-out.
 * J34: the profile's privacy settings row opens the consent preference center, whose choice is stored.
 */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class ProfileJobTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun openProfile(): AppHost {
        val host = AppHost()
        host.launchReturningUser()
        assertTrue(host.runUntilShown("Standings"))
        Preferences.getInstance().followTeams(listOf(PreferencesTeam("50002", "Real Valdera", "Real Valdera", competitionId = "14")), null)
        // The notification-settings push opens the profile with its notification settings on top;
        // the back key leaves the profile.
        app.startActivity(app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra("PUSH_RECEIVE_EVENT", """{"competitionId":"14","type":"SETTINGS","subType":"NOTIFICATIONS"}"""))
        host.run(8_000)
        host.current!!.onBackPressed()
        host.run(1_000)
        assertTrue(host.runUntilShown(app.getString(R.string.profile_followed_clubs_title)))
        return host
    }

    @Test
    fun followedClubsRowListsTheFollowedClubs() {
        val host = openProfile()
        assertTrue(host.tap(app.getString(R.string.profile_followed_clubs_title)))
        assertTrue(host.runUntilShown("Your teams"))
        assertTrue(host.runUntilShown("Real Valdera"))
    }

    @Test
    fun logInFromTheProfile() {
        val host = openProfile()
        assertTrue(host.tap(app.getString(R.string.core_lib_login_promotion_card_login)))
        val end = System.currentTimeMillis() + 20_000
        while (host.current !is WebViewContainerActivity && System.currentTimeMillis() < end) host.run(200)
        host.run(1_000)
        val page = (host.current as WebViewContainerActivity).supportFragmentManager.fragments
            .filterIsInstance<WebViewContainerFragment>().single().webView
        assertEquals("login", Uri.parse(shadowOf(page).lastLoadedUrl).getQueryParameter("screen"))
        // What the sign-in page sends once the user has given the login id and password.
        assertTrue(page.webBridge.invoke("gsapi://login?loginID=ana%40example.com&password=secret"))
        assertTrue(host.runUntilShown(app.getString(R.string.login_button_logout)))
        assertTrue(IdpHelper.isUserLoggedIn())
    }

    @Test
    @Config(qualifiers = "w411dp-h1400dp") // a screen tall enough for the rows below the privacy policy
    fun privacySettingsFromTheProfile() {
        val host = openProfile()
        assertTrue(host.tap(app.getString(R.string.settings_privacy_settings)))
        assertTrue(host.runUntilShown("Reject all"))
        assertTrue(host.tap("Reject all"))
        // The dialog closes once its choice is handled; reopened, the preference center tells the stored choice.
        val end = System.currentTimeMillis() + 20_000
        while ("Reject all" in host.texts() && System.currentTimeMillis() < end) host.run(200)
        assertTrue(host.tap(app.getString(R.string.settings_privacy_settings)))
        assertTrue(host.runUntilShown("All purposes refused."))
        assertEquals("stand-in:all-refused", UclPreferences.getDefaultPreferences(app).getString("IABTCF_TCString", null))
    }
}

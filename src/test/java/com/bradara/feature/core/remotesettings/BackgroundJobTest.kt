/*
 * Launches the app as a returning user and waits until the Gaming text is shown, plus five more
 * seconds. It then checks what the start left behind: the remote settings' recommended app
 * version, the stored country code, and the app sponsor that MainActivity's sponsors service gives
 * for the UCL competition.
 */
package com.bradara.feature.core.remotesettings

import com.bradara.android.core.helper.Preferences
import com.bradara.android.core.rest.settings.SettingsHelper
import com.bradara.feature.core.ads.models.Sponsor
import com.bradara.testing.AppHost
import com.bradara.testing.AppHostRunner
import com.bradara.ucl.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * J45: at start the app loads the remote settings (the distribution's versions), the sponsors of
 * the competitions that the settings' advertisement content allows, and stores the user's country.
 */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class BackgroundJobTest {
    @Test
    fun startLoadsSettingsSponsorsAndCountry() {
        val app = RuntimeEnvironment.getApplication()
        val host = AppHost()
        host.launchReturningUser()
        assertTrue(host.runUntilShown("Gaming"))
        // The extra run gives the start's background loads time to finish after the first screen
        // appears.
        host.run(5_000)

        assertEquals(10, SettingsHelper.getAppVersion(app)?.recommended)
        assertEquals("ENG", Preferences.getInstance().getCountryCode())
        val sponsors = (host.current as MainActivity).sponsorsService
        // first throws if the remote settings list no competition with code UCL.
        val ucl = SettingsHelper.rsRepository.getAllCompetitions().first { it.competitionCode == "UCL" }
        assertEquals(listOf("Northwind Airways"), sponsors.getSponsorsByTag(Sponsor.Tag.APP_SPONSOR, ucl).map { it.name })
    }
}

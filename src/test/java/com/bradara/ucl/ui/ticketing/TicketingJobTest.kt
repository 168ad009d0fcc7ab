package com.bradara.ucl.ui.ticketing

import com.bradara.testing.AppHost
import com.bradara.testing.AppHostRunner
import com.bradara.ucl.helper.UclPreferences
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * J30: a ticketing link (the settings' TICKETING universal link) opens the ticketing page of the
 * competition, which lists the clubs of the replacement server's round to pick one's team.
 */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class TicketingJobTest {
    @Test
    fun ticketingLinkOpensThePageWithTheClubs() {
        UclPreferences.getDefaultPreferences(RuntimeEnvironment.getApplication()).edit()
            .putString("IABTCF_TCString", "consent").putStringSet("PREF_FIRST_START", setOf("MALE"))
            .putBoolean("PREF_HAS_ACCEPTED_PRIVACY", true).commit()
        val host = AppHost()
        // The app runs (its remote settings, which hold the universal links, are loaded) when the link is opened.
        host.launch()
        assertTrue(host.runUntilShown("More"))
        host.launch("uefaeuropaleague://ticketing")
        assertTrue(host.runUntilShown("Select your team"))
        assertTrue(host.runUntilShown("FC Rheinau"))
        assertTrue(host.texts().containsAll(listOf("Northbridge FC", "Real Valdera", "Sporting Alvor")))
    }
}

package com.bradara.android.core.ui.club

import com.bradara.testing.AppHost
import com.bradara.testing.AppHostRunner
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** J11: Clubs from the More screen lists the server's clubs; a tap opens the club's detail and squad. */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class ClubsJobTest {
    @Test
    fun clubsOpenADetailWithItsSquad() {
        val host = AppHost()
        host.launchReturningUser()
        assertTrue(host.runUntilShown("More"))
        assertTrue(host.runUntilTapped("More"))
        assertTrue(host.runUntilShown("Clubs"))
        assertTrue(host.tap("Clubs"))
        assertTrue(host.runUntilShown("FC Rheinau"))
        assertTrue(host.texts().containsAll(listOf("Northbridge FC", "Real Valdera", "Sporting Alvor")))
        assertTrue(host.tap("FC Rheinau"))
        // The detail: the club's squad from the server, and only the club's own matches.
        assertTrue(host.runUntilShown("Felix Quinn"))
        assertTrue(host.runUntilShown("Northbridge FC"))
        assertTrue(host.texts().containsAll(listOf("Hugo Novak", "Goalkeepers")))
        assertFalse(host.texts().contains("Real Valdera"))
    }
}

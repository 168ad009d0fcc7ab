package com.bradara.gaminghub.uclfantasy

import com.bradara.testing.AppHost
import com.bradara.testing.AppHostRunner
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * J19: the More menu's Fantasy opens the fantasy game (splash, then the welcome for a fan without a
 * team, in the game's texts); skipping on to the squad and adding players lists the goalkeepers of the
 * server's players feed, with the game's budget left; a picked player is counted and paid from it.
 */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class FantasyJobTest {
    @Test
    fun addPlayersListsTheFeedsPlayers() {
        val host = AppHost()
        host.launchReturningUser()
        assertTrue(host.runUntilShown("More"))
        assertTrue(host.runUntilTapped("More"))
        assertTrue(host.runUntilShown("Fantasy"))
        assertTrue(host.tap("Fantasy"))
        assertTrue(host.runUntilShown("Skip"))
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("Fantasy Football", "Your team needs you")))
        assertTrue(host.tap("Skip"))
        assertTrue(host.runUntilShown("Add players"))
        assertTrue(host.tap("Add players"))
        // The first free place is a goalkeeper's: the list holds the server's goalkeepers with their price.
        assertTrue(host.runUntilShown("L. Berger"))
        assertTrue(host.texts().contains("GK · €5m"))
        // The budget of the server's constraints, none of it spent yet.
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("€100m", "0 of 15")))
        assertTrue(host.tap("L. Berger"))
        assertTrue(host.runUntilShown("€95m"))
        assertTrue(host.texts().contains("1 of 15"))
    }
}

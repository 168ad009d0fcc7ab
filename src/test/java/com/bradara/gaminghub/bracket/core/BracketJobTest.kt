package com.bradara.gaminghub.bracket.core

import com.bradara.testing.AppHost
import com.bradara.testing.AppHostRunner
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * J21: the More menu's Bracket opens the game (splash, tutorial from the server); trying it shows the
 * group stage to predict, each group with the server's teams.
 */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class BracketJobTest {
    @Test
    fun tryingItShowsTheGroupsToPredict() {
        val host = AppHost()
        host.launchReturningUser()
        assertTrue(host.runUntilShown("More"))
        assertTrue(host.tap("More"))
        assertTrue(host.runUntilShown("Bracket"))
        assertTrue(host.tap("Bracket"))
        // The tutorial's pages are the game's how-it-works page of the server; an anonymous player may try the game.
        assertTrue(host.runUntilShown("Order the groups"))
        assertTrue(host.tap("Try it"))
        // The server's group stage: its groups with their teams, to be put in order.
        assertTrue(host.runUntilShown("Group A"))
        assertTrue(host.runUntilShown("AS Montclair"))
        assertTrue(host.texts().containsAll(listOf("Northbridge FC", "Real Valdera", "Group B", "AS Montclair")))
    }
}

package com.bradara.android.core.ui.player

import com.bradara.testing.AppHost
import com.bradara.testing.AppHostRunner
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** J12: a player of a club's squad opens the player's profile with the season's stats from the server. */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class PlayerDetailJobTest {
    @Test
    fun squadPlayerOpensTheProfile() {
        val host = AppHost()
        host.launchReturningUser()
        assertTrue(host.runUntilShown("More"))
        assertTrue(host.runUntilTapped("More"))
        assertTrue(host.runUntilShown("Clubs"))
        assertTrue(host.tap("Clubs"))
        assertTrue(host.runUntilShown("Northbridge FC"))
        assertTrue(host.tap("Northbridge FC"))
        // The overview's squad carousel shows the first players; its Details lead to the whole squad.
        assertTrue(host.runUntilShown("Details"))
        assertTrue(host.tap("Details"))
        assertTrue(host.scrollUntilShown("Theo Eriksen"))
        assertTrue(host.tap("Theo Eriksen"))
        // The profile's season stats: the goal he scored in the server's matches.
        assertTrue(host.runUntilShown("Season stats"))
        // The stats come after the page: each step of the host draws the screen, as a device's frame does.
        val end = System.currentTimeMillis() + 60_000
        while (("Goals" to "1") !in host.texts().zipWithNext() && System.currentTimeMillis() < end) host.run(200)
        assertTrue(("Goals" to "1") in host.texts().zipWithNext())
    }
}

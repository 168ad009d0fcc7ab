package com.bradara.android.core.ui.matchgroupdetail

import com.bradara.testing.AppHost
import com.bradara.testing.AppHostRunner
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * A home feed match card's form guide sub card opens the match group screen: both teams with a
 * circle for each of their last matches, and a team's row opens its results (the card's layout
 * holds a compact circle and an expanded row for each of the five matches).
 */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class FormGuideMatchGroupJobTest {
    @Test
    fun formGuideCardOpensTheTeamsResults() {
        val host = AppHost()
        host.launchReturningUser()
        assertTrue(host.runUntilShown("Home"))
        host.run(8_000)
        assertTrue(host.tap("Home"))
        assertTrue(host.scrollUntilShown("Last matches"))
        assertTrue(host.tap("Last matches"))
        host.run(5_000)
        assertTrue("${host.texts()}", host.texts().take(6) == listOf("Last matches", "FC Rheinau", "D", "L", "W", "D"))
        assertTrue(host.tap("Real Valdera"))
        assertTrue(host.runUntilShown("Real Valdera 1-0 Sporting Alvor"))
        // The dates follow the server's clock (days from today): only the competition is checked beside them.
        assertTrue("${host.texts()}", host.texts().contains("FC Rheinau 0-0 Real Valdera") && host.texts().any { it.endsWith(" • Europa Trophy") })
    }
}

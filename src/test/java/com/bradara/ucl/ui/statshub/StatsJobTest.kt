package com.bradara.ucl.ui.statshub

import com.bradara.testing.AppHost
import com.bradara.testing.AppHostRunner
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** J07: the More screen's Stats opens the stats hub with the server's leaders, and a leaderboard's detail. */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class StatsJobTest {
    @Test
    fun statsShowsLeadersAndTheirDetail() {
        val host = AppHost()
        host.launchReturningUser()
        assertTrue(host.runUntilShown("More"))
        assertTrue(host.runUntilTapped("More"))
        assertTrue(host.runUntilShown("Stats"))
        assertTrue(host.tap("Stats"))
        // The server's top teams by goals, and the leaderboard's detail with every team, by goals.
        assertTrue(host.runUntilShown("Calderina"))
        assertTrue(host.tap("View all teams"))
        host.run(8_000)
        host.show(1, "target/StatsJobTest.png")
        val texts = host.texts()
        assertTrue("$texts", texts.indexOf("Calderina") in 0 until texts.indexOf("AS Montclair"))
        assertTrue("$texts", texts[texts.indexOf("Calderina") + 1] == "7")
    }
}

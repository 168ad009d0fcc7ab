package com.bradara.ucl.ui.playerranking

import com.bradara.testing.AppHost
import com.bradara.testing.AppHostRunner
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** J08: the More screen's Player ranking lists the server's ranked players; a filter narrows them; a player opens. */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class PlayerRankingJobTest {
    @Test
    fun rankingFiltersAndOpensAPlayer() {
        val host = AppHost()
        host.launchReturningUser()
        assertTrue(host.runUntilShown("More"))
        assertTrue(host.runUntilTapped("More"))
        assertTrue(host.runUntilShown("Player ranking"))
        assertTrue(host.tap("Player ranking"))
        // The server's ranking, first the top scorer; the Goalkeepers filter leaves only keepers.
        assertTrue(host.runUntilShown("Emil Conti"))
        assertTrue(host.tap("Filters"))
        assertTrue(host.runUntilShown("Goalkeepers"))
        assertTrue(host.tap("Goalkeepers"))
        assertTrue(host.tap("Done"))
        assertTrue(host.runUntilShown("Luca Berger"))
        assertFalse(host.texts().contains("Emil Conti"))
        assertTrue(host.tap("Luca Berger"))
        // The player's detail, with his club.
        assertTrue(host.runUntilShown("Northbridge FC"))
    }
}

package com.bradara.android.core.history.ui

import com.bradara.testing.AppHost
import com.bradara.testing.AppHostRunner
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * J13: the More screen's History entry opens the history hub: the winners and the seasons come from
 * the server's finals of past seasons, a season opens its season hub, and its final opens the final's page.
 */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class HistoryJobTest {
    @Test
    fun historyHubShowsWinnersAndOpensASeason() {
        val host = AppHost()
        host.launchReturningUser()
        assertTrue(host.runUntilShown("More"))
        assertTrue(host.runUntilTapped("More"))
        assertTrue(host.runUntilShown("History"))
        assertTrue(host.tap("History"))
        assertTrue(host.runUntilShown("Winners"))
        assertTrue(host.tap("Winners"))
        // Real Valdera won the 2022/23 final, Northbridge FC two others (the Overview beside the tab names the final's
        // clubs too: the Winners tab is waited for by its own heading).
        assertTrue(host.runUntilShown("All seasons"))
        assertTrue(host.texts().containsAll(listOf("Real Valdera", "Northbridge FC", "2", "1")))
        assertTrue(host.tap("Seasons"))
        assertTrue(host.runUntilShown("2023/24"))
        assertTrue(host.tap("2023/24"))
        // The season hub's tabs.
        assertTrue(host.runUntilShown("Clubs"))
        host.show(0, "target/history-season.png")
        // The season's final opens its match page: the teams and score, and the report's card in the Overview tab.
        assertTrue(host.runUntilShown("2-0"))
        assertTrue(host.tap("2-0"))
        assertTrue(host.runUntilShown("OVERVIEW"))
        assertTrue(host.scrollUntilShown("Two goals settle the 2024 final."))
    }
}

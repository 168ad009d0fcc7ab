package com.bradara.android.core.ui.matchdetail

import com.bradara.testing.AppHost
import com.bradara.testing.AppHostRunner
import com.bradara.uel.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * J05: a match card of the Matches tab opens the match detail: its header (clubs, score, venue,
 * group) and, in the line-ups tab, the line-ups that the replacement server gives for that match; a
 * live match's link opens its live blog with the posts the server gives.
 */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class MatchDetailJobTest {
    @Test
    fun matchCardOpensTheMatchDetail() {
        val app = RuntimeEnvironment.getApplication()
        val host = AppHost()
        host.launchReturningUser()
        assertTrue(host.runUntilShown("Matches"))
        host.run(5_000)
        assertTrue(host.tap("Matches"))
        assertTrue(host.runUntilShown("Dinamo Vostok"))
        assertTrue(host.tap("Dinamo Vostok"))
        val shown = host.runUntilShown("Vostok Arena")
        host.show(0, "target/matchdetail.png")
        assertTrue(shown)
        assertTrue(host.texts().containsAll(listOf("Dinamo Vostok", "3 - 1", "Calderina", "Group B")))
        // No tab was asked for: the match centre opens on its first tab, Overview.
        assertTrue(app.getString(R.string.core_lib_match_detail_tab_overview) in host.selectedTexts())
        assertTrue(host.tap(app.getString(R.string.core_lib_match_detail_tab_lineup)))
        assertTrue(host.runUntilShown("H. Dumas", 15_000))
        // A live match's link opens its Overview, the live blog: the newest post's title and text.
        host.open("https://www.bradara.com/uefaeuropaleague/match/2040009")
        assertTrue(host.texts().toString(), host.runUntilShown("Update 12 from the ground.", 30_000))
        assertTrue(host.texts().contains("Off the bar"))
    }
}

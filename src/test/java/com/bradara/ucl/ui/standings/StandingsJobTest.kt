package com.bradara.ucl.ui.standings

import com.bradara.testing.AppHost
import com.bradara.testing.AppHostRunner
import com.bradara.testing.BoundedMainLooper
import com.bradara.ucl.helper.UclPreferences
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * J06: the STANDINGS tab shows the groups that the replacement server computes from its matches;
 * "Full standings" of a group opens that group's detail, with its own teams only.
 */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class StandingsJobTest {
    @Test
    fun standingsTabShowsTheGroupsAndOneGroupsDetail() {
        UclPreferences.getDefaultPreferences(RuntimeEnvironment.getApplication()).edit()
            .putString("IABTCF_TCString", "consent").putStringSet("PREF_FIRST_START", setOf("MALE"))
            .putBoolean("PREF_HAS_ACCEPTED_PRIVACY", true).commit()
        val host = AppHost()
        host.launch()
        BoundedMainLooper.watchCrashes()
        assertTrue(BoundedMainLooper.runUntilShown(host, "Standings", 60_000))
        assertTrue(host.tap("Standings"))
        val shown = BoundedMainLooper.runUntilShown(host, "Sporting Alvor", 120_000)
        host.show(1, "target/j06.png")
        assertTrue(shown)
        // Group A, ranked by the points of the server's finished and live matches.
        val texts = host.texts()
        assertTrue(texts.containsAll(listOf("Group A", "Group B", "Real Valdera", "Sporting Alvor")))
        assertTrue(texts.indexOf("Northbridge FC") < texts.indexOf("FC Rheinau"))

        assertTrue(host.tap("Full standings"))
        BoundedMainLooper.run(10_000)
        host.show(2, "target/j06.png")
        assertTrue(BoundedMainLooper.runUntilShown(host, "Sporting Alvor", 30_000))
        assertFalse(host.texts().contains("Group B"))
    }
}

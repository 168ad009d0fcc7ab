package com.bradara.ucl.ui.matchesScreen

import com.bradara.testing.AppHost
import com.bradara.testing.AppHostRunner
import com.bradara.ucl.helper.UclPreferences
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** J04: the Matches tab lists the replacement server's matches of today's matchday. */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class MatchesJobTest {
    @Test
    fun matchesTabListsTheMatchdayMatches() {
        UclPreferences.getDefaultPreferences(RuntimeEnvironment.getApplication()).edit()
            .putString("IABTCF_TCString", "consent").putStringSet("PREF_FIRST_START", setOf("MALE"))
            .putBoolean("PREF_HAS_ACCEPTED_PRIVACY", true).commit()
        val host = AppHost()
        host.launch()
        assertTrue(host.runUntilShown("Matches"))
        host.run(5_000)
        assertTrue(host.tap("Matches"))
        val shown = host.runUntilShown("Dinamo Vostok")
        host.show(0, "target/matches.png")
        assertTrue(shown)
        assertTrue(host.texts().containsAll(listOf("Calderina", "Northbridge FC", "Sporting Alvor")))
    }
}

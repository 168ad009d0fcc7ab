package com.bradara.ucl.ui.statshub

import com.bradara.testing.AppHost
import com.bradara.testing.AppHostRunner
import com.bradara.testing.BoundedMainLooper
import com.bradara.ucl.helper.UclPreferences
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * J07: a statistics link opens the stats hub with the leaders that the replacement server computes from its matches.
 */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class StatsJobTest {
    @Test
    fun statisticsLinkOpensTheStatsHub() {
        UclPreferences.getDefaultPreferences(RuntimeEnvironment.getApplication()).edit()
            .putString("IABTCF_TCString", "consent").putStringSet("PREF_FIRST_START", setOf("MALE"))
            .putBoolean("PREF_HAS_ACCEPTED_PRIVACY", true).commit()
        val host = AppHost()
        host.launch()
        BoundedMainLooper.watchCrashes()
        assertTrue(BoundedMainLooper.runUntilShown(host, "Standings", 60_000))
        BoundedMainLooper.run(3_000)
        BoundedMainLooper.openLink(host, "uefaeuropaleague://statistics/PLAYERS")
        val shown = BoundedMainLooper.runUntilShown(host, "Emil Conti", 60_000)
        host.show(1, "target/StatsJobTest.png")
        assertTrue(shown)
    }
}

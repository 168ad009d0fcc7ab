package com.bradara.ucl.ui.topscorer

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
 * J09: a top scorer link opens the top scorers that the replacement server counts from its matches.
 */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class TopScorerJobTest {
    @Test
    fun topScorerLinkOpensTheTopScorers() {
        UclPreferences.getDefaultPreferences(RuntimeEnvironment.getApplication()).edit()
            .putString("IABTCF_TCString", "consent").putStringSet("PREF_FIRST_START", setOf("MALE"))
            .putBoolean("PREF_HAS_ACCEPTED_PRIVACY", true).commit()
        val host = AppHost()
        host.launch()
        BoundedMainLooper.watchCrashes()
        assertTrue(BoundedMainLooper.runUntilShown(host, "Standings", 60_000))
        BoundedMainLooper.run(3_000)
        BoundedMainLooper.openLink(host, "uefaeuropaleague://top-scorer")
        val shown = BoundedMainLooper.runUntilShown(host, "Emil Conti", 60_000)
        host.show(1, "target/TopScorerJobTest.png")
        assertTrue(shown)
    }
}

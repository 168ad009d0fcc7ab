package com.bradara.ucl.ui.topscorer

import com.bradara.testing.AppHost
import com.bradara.testing.AppHostRunner
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** J09: the More screen's "Top scorers" shows the scorers that the replacement server counts from the active competition's matches. */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class TopScorerJobTest {
    @Test
    fun moreOpensTheTopScorers() {
        val host = AppHost()
        host.launchReturningUser()
        assertTrue(host.runUntilShown("More"))
        host.run(8_000)
        assertTrue(host.runUntilTapped("More"))
        assertTrue(host.runUntilShown("Top scorers"))
        assertTrue(host.tap("Top scorers"))
        host.run(15_000)
        host.show(1, "target/j09.png")
        // The two leading scorers of the active competition's (UCL's) finished matches.
        assertTrue(host.runUntilShown("Emil Conti"))
        assertTrue("${host.texts()}", host.texts().contains("Leo Young"))
    }
}

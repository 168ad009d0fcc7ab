package com.bradara.android.core.service.matchevent

import com.bradara.testing.AppHost
import com.bradara.testing.AppHostRunner
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * J39: while the user is on the home screen, the goal that the replacement server's live match
 * reaches on its clock (Sporting Alvor's equaliser at 68' against Northbridge FC, live at 67' when
 * the server starts, after goals at 12', 20' and 29') comes up as a heads-up goal alert naming that
 * latest goal: its team, the match's new score and its minute.
 */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class GoalAlertJobTest {
    @Test
    fun liveGoalComesUpAsHeadsUp() {
        val host = AppHost()
        host.launchReturningUser()
        assertTrue(host.runUntilShown("Home"))
        host.run(8_000) // the splash screen goes and the settings' entries take their places
        assertTrue(host.tap("Home"))
        val end = System.currentTimeMillis() + 150_000
        while (host.texts().none { it.startsWith("Northbridge FC 2 - 2 Sporting Alvor") } && System.currentTimeMillis() < end) {
            host.run(200)
        }
        host.show(0, "target/goal-alert.png")
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("Goal for Sporting Alvor!", "Northbridge FC 2 - 2 Sporting Alvor (68')")))
    }
}

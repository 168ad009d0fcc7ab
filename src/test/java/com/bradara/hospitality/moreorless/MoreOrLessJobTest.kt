package com.bradara.hospitality.moreorless

import android.content.Intent
import com.bradara.testing.AppHost
import com.bradara.testing.AppHostRunner
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** J25: a hospitality push for the more-or-less game opens the live match's game, whose quiz the user starts. */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class MoreOrLessJobTest {
    @Test
    fun moreOrLessPushOpensTheMatchQuiz() {
        val app = RuntimeEnvironment.getApplication()
        val host = AppHost()
        host.launchReturningUser()
        assertTrue(host.runUntilShown("Gaming"))
        // What a tap on the notification starts: the launcher activity with the push's payload.
        app.startActivity(app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra("PUSH_RECEIVE_EVENT", """{"userdata":"{\"competitionId\":\"1\",\"type\":\"MATCH\",\"id\":\"2040009\",\"subType\":\"HOSPITALITY\",\"section\":\"moreorless\"}"}"""))
        // The lobby shows its play button once the server's session of the match is in (the
        // game's text views pad their labels).
        assertTrue(host.texts().toString(), host.runUntilShown("  Play  "))
        // The lobby reveals its buttons with an animation; a user taps Play once it has ended.
        host.run(1_000)
        assertTrue(host.tap("  Play  "))
        assertTrue(host.runUntilShown("OK"))
        assertTrue(host.tap("OK"))
        assertTrue(host.texts().toString(), host.runUntilShown("Goals by Northbridge this season", 30_000))
    }

    @Test
    fun hospitalityHubCardOpensTheGame() {
        val host = AppHost()
        host.launchReturningUser()
        assertTrue(host.runUntilTapped("More"))
        assertTrue(host.runUntilShown("Hospitality"))
        assertTrue(host.tap("Hospitality"))
        // The pass registration with the server's access code of matchday 4, then its match.
        assertTrue(host.runUntilShown("Your pass"))
        host.run(2_000)
        assertTrue(host.tap("League pass"))
        assertTrue(host.type("Access code", "VIPMD4"))
        // The screen takes each selection in after its tooltip's 800 ms wait.
        host.run(3_000)
        assertTrue(host.tap("Continue"))
        assertTrue(host.texts().toString(), host.runUntilShown("FC Rheinau"))
        assertTrue(host.tap("FC Rheinau"))
        host.run(1_000)
        assertTrue(host.tap("Continue"))
        // The hub's card sits in a fragment's Compose view, whose context wraps the activity's.
        assertTrue(host.texts().toString(), host.runUntilShown(" MORE OR LESS "))
        assertTrue(host.tap("OK"))
        host.run(3_000)
        assertTrue(host.current is com.bradara.uclmoreorless.MoreOrLessActivity)
    }
}

package com.bradara.ucl.ui.eventCompanion

import com.bradara.testing.AppHost
import com.bradara.testing.AppHostRunner
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** J27: the More screen's event companion entry starts its onboarding, in the texts of the server's hybrid-language file. */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class EventCompanionJobTest {
    @Test
    fun eventCompanionStartsItsOnboarding() {
        val host = AppHost()
        host.launchReturningUser()
        assertTrue(host.runUntilShown("More"))
        assertTrue(host.runUntilTapped("More"))
        assertTrue(host.runUntilShown("Player ranking"))
        assertTrue(host.tap("Event companion"))
        host.run(5_000)
        host.show(0, "target/event-companion.png") // the onboarding's Compose screen lays out once drawn
        assertTrue(host.runUntilShown("Your event companion"))
    }
}

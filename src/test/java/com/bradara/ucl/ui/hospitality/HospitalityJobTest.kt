package com.bradara.ucl.ui.hospitality

import com.bradara.testing.AppHost
import com.bradara.testing.AppHostRunner
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** J24: the More screen's hospitality entry opens the hub's pass registration, with the access codes the server holds for the competition. */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class HospitalityJobTest {
    @Test
    fun hospitalityOpensThePassRegistration() {
        val host = AppHost()
        host.launchReturningUser()
        assertTrue(host.runUntilShown("More"))
        assertTrue(host.runUntilTapped("More"))
        assertTrue(host.runUntilShown("Hospitality"))
        assertTrue(host.tap("Hospitality"))
        // Without the server's access codes the pass screen shows its error instead.
        assertTrue(host.runUntilShown("Your pass"))
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("League pass", "VIP pass", "Access code")))
    }
}

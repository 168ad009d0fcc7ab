package com.bradara.ucl.ui.eventCompanion

import com.bradara.testing.AppHost
import com.bradara.testing.AppHostRunner
import com.bradara.ucl.helper.UclPreferences
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** J27: the More screen's event companion entry starts its onboarding, in the texts of the server's hybrid-language file. */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class EventCompanionJobTest {
    @Test
    fun eventCompanionStartsItsOnboarding() {
        UclPreferences.getDefaultPreferences(RuntimeEnvironment.getApplication()).edit()
            .putString("IABTCF_TCString", "consent").putStringSet("PREF_FIRST_START", setOf("MALE"))
            .putBoolean("PREF_HAS_ACCEPTED_PRIVACY", true).commit()
        val host = AppHost()
        host.launch()
        assertTrue(host.runUntilShown("More"))
        assertTrue(host.tap("More"))
        assertTrue(host.runUntilShown("Player ranking"))
        assertTrue(host.tap("More menu"))
        host.run(5_000)
        host.show(0, "target/event-companion.png") // the onboarding's Compose screen lays out once drawn
        assertTrue(host.runUntilShown("Onboarding welcome"))
    }
}

package com.bradara.ucl.ui.hospitality

import com.bradara.testing.AppHost
import com.bradara.testing.AppHostRunner
import com.bradara.ucl.helper.UclPreferences
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * J24: a hospitality link with an access code (the settings' HOSPITALITY universal link) opens the
 * hospitality registration: the pass types, with the link's code filled in when the replacement
 * server's editorial search lists it among the competition's access codes.
 */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class HospitalityJobTest {
    @Test
    fun hospitalityLinkOpensTheRegistrationWithTheAccessCode() {
        UclPreferences.getDefaultPreferences(RuntimeEnvironment.getApplication()).edit()
            .putString("IABTCF_TCString", "consent").putStringSet("PREF_FIRST_START", setOf("MALE"))
            .putBoolean("PREF_HAS_ACCEPTED_PRIVACY", true).commit()
        val host = AppHost()
        // The app runs (its remote settings, which hold the universal links, are loaded) when the link is opened.
        host.launch()
        assertTrue(host.runUntilShown("More"))
        host.launch("uefaeuropaleague://hospitality/VIPKO2")
        assertTrue(host.runUntilShown("VIP pass"))
        assertTrue(host.texts().containsAll(listOf("Your pass", "League pass", "Access code")))
        assertTrue(host.runUntilShown("VIPKO2", 10_000))
        assertTrue(host.tap("VIP pass"))
    }
}

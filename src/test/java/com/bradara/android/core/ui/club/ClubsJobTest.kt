package com.bradara.android.core.ui.club

import com.bradara.testing.AppHost
import com.bradara.testing.AppHostRunner
import com.bradara.ucl.helper.UclPreferences
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** J11: Clubs from the More screen lists the server's clubs; a tap opens the club's detail and squad. */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class ClubsJobTest {
    @Test
    fun clubsOpenADetailWithItsSquad() {
        UclPreferences.getDefaultPreferences(RuntimeEnvironment.getApplication()).edit()
            .putString("IABTCF_TCString", "consent").putStringSet("PREF_FIRST_START", setOf("MALE"))
            .putBoolean("PREF_HAS_ACCEPTED_PRIVACY", true).commit()
        val host = AppHost()
        host.launch()
        assertTrue(host.runUntilShown("More"))
        assertTrue(host.tap("More"))
        assertTrue(host.runUntilShown("Clubs"))
        assertTrue(host.tap("Clubs"))
        assertTrue(host.runUntilShown("FC Rheinau"))
        assertTrue(host.texts().containsAll(listOf("Northbridge FC", "Real Valdera", "Sporting Alvor")))
        assertTrue(host.tap("FC Rheinau"))
        // The detail: the club's squad from the server, and only the club's own matches.
        assertTrue(host.runUntilShown("Felix Quinn"))
        assertTrue(host.runUntilShown("Northbridge FC"))
        assertTrue(host.texts().containsAll(listOf("Hugo Novak", "Goalkeepers")))
        assertFalse(host.texts().contains("Real Valdera"))
        // The user leaves: the club's screens would otherwise go on under the next test's app.
        host.current!!.onBackPressed()
        host.run(2_000)
    }
}

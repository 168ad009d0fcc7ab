package com.bradara.android.core.ui.settings

import com.bradara.testing.AppHost
import com.bradara.testing.AppHostRunner
import com.bradara.uel.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * J33: after the onboarding (the start's notification permission allowed), the profile's notification settings show
 * the followed clubs' alerts on (the team channels on by default); a club's alert turned off stays off.
 */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class NotificationSettingsJobTest {
    @Test
    fun followedClubsAlertsAreOnAndOneTurnedOffStaysOff() {
        val app = RuntimeEnvironment.getApplication()
        val manage = app.getString(R.string.settings_item_manage_notifications)
        val goals = app.getString(R.string.core_lib_settings_channel_goals_penalties)
        val host = AppHost()
        host.launch()
        // The consent prompt takes the tap once the splash in front of it has gone.
        assertTrue(host.runUntilTapped("Allow all"))
        // The consent dialog closes once its choice is handled; the onboarding behind it takes taps then.
        host.runUntilGone("Allow all")
        // (text to wait for, text to tap): the onboarding, then More, the profile and its notification settings.
        listOf("Northbridge FC" to "Northbridge FC", "Sporting Alvor" to "Sporting Alvor",
            "Done" to "Done", "Pick your favourite club" to "Sporting Alvor", "Done" to "Done", "More" to "More",
            "profile" to "profile", manage to manage).forEach { (shown, text) ->
            assertTrue(text, host.runUntilShown(shown) && host.tap(text))
        }
        assertTrue(host.runUntilShown("Northbridge FC"))
        assertEquals(listOf("Sporting Alvor", "6 of 8", "Northbridge FC", "6 of 8"), host.texts().dropWhile { it != "Sporting Alvor" }.take(4))

        // Northbridge FC's goal alerts turned off; the settings opened again read them from the preferences.
        assertTrue(host.tap("Northbridge FC") && host.runUntilShown(goals) && host.tap(goals) && host.tap("Done"))
        host.run(1_000)
        host.current!!.onBackPressed()
        assertTrue(host.runUntilShown(manage) && host.tap(manage) && host.runUntilShown("Northbridge FC"))
        assertEquals(listOf("Sporting Alvor", "6 of 8", "Northbridge FC", "5 of 8"), host.texts().dropWhile { it != "Sporting Alvor" }.take(4))
    }
}

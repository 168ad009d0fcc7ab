package com.bradara.ucl.ui.onboarding

import android.Manifest
import android.content.pm.PackageManager
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.android.core.helper.Preferences
import com.bradara.testing.AppHost
import com.bradara.testing.AppHostRunner
import com.bradara.ucl.helper.UclPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * J01: a first start runs the onboarding: the cookie consent, follow clubs (the clubs of the
 * replacement server's round participants), pick the favourite among them, then the home screen
 * with the bottom navigation that the server's settings list. The notification permission step is
 * left out: the start asked for the permission and the user allowed it. A returning user gets that
 * bottom navigation at once.
 */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class OnboardingJobTest {
    @Test
    fun firstStartFollowsClubsAndPicksTheFavourite() {
        val host = AppHost()
        host.launch()
        // The consent prompt takes the tap once the splash in front of it has gone.
        assertTrue(host.runUntilTapped("Allow all"))
        // The consent dialog closes once its choice is handled; the onboarding behind it takes taps then.
        host.runUntilGone("Allow all")
        assertTrue(host.runUntilShown("Follow clubs"))
        assertTrue(host.runUntilShown("Sporting Alvor"))
        assertTrue(host.tap("Northbridge FC"))
        assertTrue(host.tap("Sporting Alvor"))
        assertTrue(host.runUntilShown("Done", 5_000))
        assertTrue(host.tap("Done"))

        assertTrue(host.runUntilShown("Pick your favourite club"))
        assertTrue(host.runUntilShown("Sporting Alvor"))
        assertEquals(listOf("Northbridge FC", "Sporting Alvor"),
            Preferences.getInstance().getFollowedTeamsByGender(Gender.MALE).map { it.displayName }.sorted())
        assertTrue(host.tap("Sporting Alvor"))
        assertTrue(host.runUntilShown("Done", 5_000))
        assertTrue(host.tap("Done"))

        assertTrue(host.runUntilShown("Matches"))
        assertEquals("Sporting Alvor", Preferences.getInstance().getFavouriteTeams()[Gender.MALE]?.displayName)
        assertEquals(PackageManager.PERMISSION_GRANTED,
            RuntimeEnvironment.getApplication().checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS))
        assertTrue(host.texts().containsAll(listOf("Home", "Matches", "Standings", "More")))
    }

    @Test
    fun returningUserGetsTheSettingsBottomNavigation() {
        // What the consent SDK (the IAB consent string) and the end of the onboarding store.
        UclPreferences.getDefaultPreferences(RuntimeEnvironment.getApplication()).edit()
            .putString("IABTCF_TCString", "consent").putStringSet("PREF_FIRST_START", setOf("MALE")).commit()
        val host = AppHost()
        host.launch()
        assertTrue(host.runUntilShown("Gaming"))
        assertTrue(host.texts().containsAll(listOf("Home", "Matches", "Standings", "More")))
    }
}

package com.bradara.ucl.ui.eventCompanion.hub

import android.Manifest
import com.bradara.android.core.helper.Preferences
import com.bradara.testing.AppHost
import com.bradara.testing.AppHostRunner
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** J28: the event companion hub's Map button opens the city map of the host city, with its place search and featured places. */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class EventCompanionMapJobTest {
    @Test
    fun mapButtonOpensTheCityMap() {
        val host = AppHost()
        host.launchReturningUser()
        assertTrue(host.runUntilShown("More"))
        Preferences.getInstance().setOnboardingDone(true, "1") // the event companion's onboarding was done before
        // The user let the app use the location before, so the map opens without asking.
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        assertTrue(host.runUntilTapped("More"))
        assertTrue(host.runUntilShown("Player ranking"))
        assertTrue(host.tap("Event companion"))
        assertTrue(host.runUntilShown("Welcome to Rheinau"))
        // The hub's language prompt comes over it at the first visit; its button closes it, and the hub takes taps then.
        assertTrue(host.runUntilShown("Language alert") && host.tap("Language alert"))
        host.runUntilGone("Language alert")
        assertTrue(host.tap("Map"))
        assertTrue(host.runUntilShown("Search"))
        assertTrue(host.runUntilShown("Fan zone")) // a featured category of the server's places
        assertTrue(host.current is EventCompanionMapActivity)
    }
}

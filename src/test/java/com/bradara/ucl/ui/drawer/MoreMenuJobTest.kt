package com.bradara.ucl.ui.drawer

import com.bradara.testing.AppHost
import com.bradara.testing.AppHostRunner
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** J35: the More tab lists the entries of the server's settings beyond the bottom navigation. */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class MoreMenuJobTest {
    @Test
    fun moreListsTheSettingsEntries() {
        val host = AppHost()
        host.launchReturningUser()
        assertTrue(host.runUntilShown("More"))
        assertTrue(host.runUntilTapped("More"))
        // The settings' menu entries after the four of the bottom navigation.
        assertTrue(host.runUntilShown("Player ranking"))
        assertTrue(host.texts().containsAll(listOf("Stats", "Clubs")))
    }
}

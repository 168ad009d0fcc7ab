package com.bradara.android.core.ui.player

import com.bradara.testing.AppHostRunner
import com.bradara.ucl.ui.teams.teams.ClubsJobTest.Companion.openLink
import com.bradara.ucl.ui.teams.teams.ClubsJobTest.Companion.returningUser
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** J12: a player link (PLAYER_DETAIL in the server's settings) shows the player's profile with the player's club. */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class PlayerDetailJobTest {
    @Test
    fun playerLinkOpensTheProfile() {
        val host = returningUser()
        openLink(host, "https://www.bradara.com/uefaeuropaleague/players/250100")
        assertTrue(host.runUntilShown("Luca Berger"))
        assertTrue(host.texts().contains("Northbridge FC"))
    }
}

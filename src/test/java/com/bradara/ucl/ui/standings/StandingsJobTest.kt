package com.bradara.ucl.ui.standings

import com.bradara.android.core.helper.Preferences
import com.bradara.feature.common.datamodels.general.PreferencesTeam
import com.bradara.testing.AppHost
import com.bradara.testing.AppHostRunner
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * J06: the STANDINGS tab shows the groups that the replacement server computes from its matches;
 * "Full standings" of a group opens that group's detail, with its own teams only. The user's favourite
 * club's row carries its mark (a drawable that Compose paints).
 */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class StandingsJobTest {
    @Test
    fun standingsTabShowsTheGroupsAndOneGroupsDetail() {
        val host = AppHost()
        host.launchReturningUser()
        assertTrue(host.runUntilShown("Standings"))
        Preferences.getInstance().updateFavoriteTeam(PreferencesTeam("50003", "Sporting Alvor", "Sporting Alvor"))
        host.run(8_000)
        assertTrue(host.tap("Standings"))
        assertTrue(host.runUntilShown("Sporting Alvor"))
        val texts = host.texts()
        assertTrue(texts.containsAll(listOf("Group A", "Group B", "Real Valdera")))
        assertTrue(texts.indexOf("Northbridge FC") < texts.indexOf("FC Rheinau"))

        assertTrue(host.tap("Full standings"))
        host.run(10_000)
        host.show(2, "target/j06.png")
        assertTrue(host.runUntilShown("Sporting Alvor"))
        assertFalse(host.texts().contains("Group B"))
    }
}

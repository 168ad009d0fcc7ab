package com.bradara.ucl.ui.matchesScreen

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.bradara.feature.match.presentation.matches.MatchesScreenViewModel
import com.bradara.testing.AppHost
import com.bradara.testing.AppHostRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** J04: the Matches tab lists the replacement server's matches of today's matchday; its Bracket tab shows the knockout ties. */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class MatchesJobTest {
    @Test
    fun matchesTabListsTheMatchdayMatches() {
        val host = AppHost()
        host.launchReturningUser()
        assertTrue(host.runUntilShown("Matches"))
        host.run(5_000)
        assertTrue(host.tap("Matches"))
        val shown = host.runUntilShown("Dinamo Vostok")
        host.show(0, "target/matches.png")
        assertTrue(shown)
        // The live match started the server's clock minutes ago: shortly after midnight it is yesterday's, so only today's finished match is read.
        assertTrue(host.texts().toString(), host.runUntilShown("Calderina", 10_000))
        // The tab row's underline stands at selectedTabIndex: under the tab whose list is shown.
        fun all(m: FragmentManager): List<Fragment> = m.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        val tabs = ViewModelProvider(all((host.current as FragmentActivity).supportFragmentManager).first { it is MatchesFragment })[MatchesScreenViewModel::class.java].state.value
        assertEquals(tabs.tabs.indexOf(tabs.selectedTab), tabs.selectedTabIndex)
        assertTrue(host.tap("Bracket"))
        assertTrue(host.runUntilShown("Semi-finals"))
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("Semi-finals", "Final", "AS Montclair", "Real Valdera")))
        // The Final page draws the final's tie, its two clubs together (each semi-final pairs one of them with another club).
        assertTrue(host.tap("Final"))
        host.run(3_000)
        assertTrue(host.texts().toString(), host.texts().windowed(2).contains(listOf("Northbridge FC", "AS Montclair")))
    }
}

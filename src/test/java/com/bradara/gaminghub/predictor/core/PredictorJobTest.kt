package com.bradara.gaminghub.predictor.core

import com.blueconic.BlueConicClientFactory
import com.bradara.testing.AppHost
import com.bradara.testing.AppHostRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * J20: the More menu's Predictor opens the game (splash, tutorial); trying it shows the competition's
 * matchdays, and a matchday's tab lists its matches with their teams and scores.
 */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class PredictorJobTest {
    @Test
    fun matchdayShowsItsMatches() {
        val host = AppHost()
        host.launchReturningUser()
        assertTrue(host.runUntilShown("More"))
        assertTrue(host.runUntilTapped("More"))
        assertTrue(host.runUntilShown("Predictor"))
        assertTrue(host.tap("Predictor"))
        // The tutorial's pages come from the server; an anonymous player may try the game.
        assertTrue(host.runUntilShown("Predict the score"))
        // The game's screens are tracked in BlueConic too, each with the user's properties: not signed in.
        assertEquals("false", BlueConicClientFactory.getInstance(RuntimeEnvironment.getApplication()).getProfileValue("mobile_gh_login_status"))
        assertTrue(host.tap("Try it"))
        assertTrue(host.runUntilShown("MD3"))
        assertTrue(host.tap("MD3"))
        // MD3 of the server's matches: the live game and the finished one (the matchday shown first
        // also has Northbridge FC, so the wait is for MD3's own club).
        assertTrue(host.runUntilShown("Sporting Alvor"))
        assertTrue(host.texts().containsAll(listOf("Northbridge FC", "2 - 1")))
    }
}

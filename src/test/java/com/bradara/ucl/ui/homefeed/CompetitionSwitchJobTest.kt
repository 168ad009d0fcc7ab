package com.bradara.ucl.ui.homefeed

import android.preference.PreferenceManager
import android.view.View
import android.view.WindowManagerGlobal
import com.google.android.material.R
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
 * J03: the competition logo on the More screen opens the switcher of the supported competitions;
 * picking one makes it the current competition, which is stored. Once the switcher is closed the
 * app shows that competition's content: the More screen's Predictor opens its game, and Matches
 * lists its matches.
 */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class CompetitionSwitchJobTest {
    @Test
    fun switcherStoresThePickedCompetition() {
        val app = RuntimeEnvironment.getApplication()
        val host = AppHost()
        host.launchReturningUser()
        assertTrue(host.runUntilShown("More"))
        assertTrue(host.runUntilTapped("More"))
        assertTrue(host.runUntilShown("ucl"))
        assertTrue(host.tap("ucl"))
        assertTrue(host.runUntilShown("UEL"))
        assertTrue(host.tap("UEL"))
        host.run(3_000)
        @Suppress("DEPRECATION")
        assertEquals("UEL", PreferenceManager.getDefaultSharedPreferences(app).getString("PREF_SELECTED_COMPETITION_CODE", null))
        // A tap outside the sheet closes it, as a finger's does.
        val windows = WindowManagerGlobal.getInstance()
        windows.viewRootNames.mapNotNull { windows.getRootView(it)?.findViewById<View>(R.id.touch_outside) }.forEach { it.performClick() }
        // The More screen under the switcher is UEL's menu now: its Predictor opens UEL's game.
        assertTrue(host.runUntilShown("uel"))
        assertTrue(host.runUntilShown("Predictor"))
        assertTrue(host.tap("Predictor"))
        assertTrue(host.runUntilShown("Predict the score"))
        assertTrue(host.tap("Matches"))
        assertTrue(host.runUntilShown("Europa Trophy"))
    }
}

package com.bradara.android.core.ui.matchdetail

import com.bradara.testing.AppHost
import com.bradara.testing.AppHostRunner
import com.bradara.ucl.helper.UclPreferences
import org.junit.Assert.assertTrue
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer

/** J05: a tap on a match card of the Matches tab opens the match detail. */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class MatchDetailJobTest {
    // The host idles the main looper with Robolectric's running choreographer, which draws the next
    // frame at once: an endless Compose animation (the detail's, at times the home feed's) keeps
    // idleFor from returning, and the paused choreographer leaves the screen undrawn. Until AppHost
    // paces frames, this test would hang the run.
    @Ignore("AppHost: endless animations keep the main looper from idling")
    @Test
    fun matchCardOpensTheMatchDetail() {
        UclPreferences.getDefaultPreferences(RuntimeEnvironment.getApplication()).edit()
            .putString("IABTCF_TCString", "consent").putStringSet("PREF_FIRST_START", setOf("MALE"))
            .putBoolean("PREF_HAS_ACCEPTED_PRIVACY", true).commit()
        val host = AppHost()
        host.launch()
        assertTrue(host.runUntilShown("Matches"))
        assertTrue(host.tap("Matches"))
        assertTrue(host.runUntilShown("Dinamo Vostok"))
        // From here frames come at the display's pace as the clock runs, as on a device (by default
        // the host draws the next frame at once, so the detail's endless animations never let it idle).
        ShadowChoreographer.setPaused(true)
        assertTrue(host.tap("Dinamo Vostok"))
        host.run(15_000)
        host.show(0, "target/matchdetail.png")
        val fragments = (host.current as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments
        assertTrue(fragments.toString(), fragments.any { it is MatchDetailFragmentV2 })
        assertTrue(host.texts().containsAll(listOf("Dinamo Vostok", "Calderina")))
    }
}

package com.bradara.ucl.helper

import android.content.Intent
import android.os.Looper
import com.bradara.testing.AppHost
import com.bradara.testing.AppHostRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** J36: a web link that no app link claims opens in a custom tab over the app. */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class WebLinkJobTest {
    @Test
    fun webLinkOpensInACustomTab() {
        // The app runs (its remote settings loaded) when the link is opened with it.
        val host = AppHost()
        host.launchReturningUser()
        assertTrue(host.runUntilShown("Gaming"))
        AppHost().launch("https://tickets.example.org/offer?id=7")
        val started = awaitStarted(30_000) { it.action == Intent.ACTION_VIEW }
        assertNotNull(started)
        // A custom tab: the browser's intent, asked to show as the app's tab.
        assertTrue(started!!.hasExtra("android.support.customtabs.extra.SESSION"))
        assertEquals("https://tickets.example.org/offer?id=7", started!!.dataString)
    }

    /** Runs the main looper until the app starts an activity that [match] accepts (the host would drop one without a component). */
    private fun awaitStarted(millis: Long, match: (Intent) -> Boolean): Intent? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            app.nextStartedActivity?.let { if (match(it)) return it }
            Thread.sleep(50)
        }
        return null
    }
}

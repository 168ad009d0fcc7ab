package com.bradara.feature.podcast

import com.bradara.testing.AppHost
import com.bradara.testing.AppHostRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** J18: an episode tapped on the Podcasts screen starts in the media service, shows in the mini player, which opens the full sheet. */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class LiveAudioJobTest {
    @Test
    fun episodePlaysInTheMiniPlayer() {
        val host = AppHost()
        host.launchReturningUser()
        assertTrue(host.runUntilShown("More"))
        assertTrue(host.runUntilTapped("More"))
        assertTrue(host.runUntilShown("Podcasts: now playing"))
        assertTrue(host.tap("Podcasts: now playing"))
        host.run(15_000)
        host.show(0, "target/audio.png") // the episodes' lazy list lays out once the screen is drawn
        assertTrue(host.tap("Matchday 3 preview"))
        // The media service hands the episode on: the mini player shows its title and the minutes left
        // ("--" while the stream's duration is unknown, as here, where the episode's audio can't be had).
        assertTrue("${host.texts()}", host.runUntilShown("-- min left"))
        val shown = host.texts().count { it == "Matchday 3 preview" }
        // The episode's row shows the title too, above the mini player: the mini player is tapped on its minutes left.
        assertTrue(host.tap("-- min left"))
        host.run(3_000)
        host.show(1, "target/audio.png")
        // The full sheet shows the episode's title too.
        assertEquals(shown + 1, host.texts().count { it == "Matchday 3 preview" })
    }
}

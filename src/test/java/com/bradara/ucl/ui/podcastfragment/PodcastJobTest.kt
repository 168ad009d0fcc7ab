package com.bradara.ucl.ui.podcastfragment

import com.bradara.testing.AppHost
import com.bradara.testing.AppHostRunner
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** J17: the More screen's Podcasts entry lists the server's episodes of the podcast tag, newest first. */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class PodcastJobTest {
    @Test
    fun podcastsListTheEpisodes() {
        val host = AppHost()
        host.launchReturningUser()
        assertTrue(host.runUntilShown("More"))
        assertTrue(host.runUntilTapped("More"))
        // The radio is on: the menu's podcast entry shows its live title.
        assertTrue(host.runUntilShown("Podcasts: now playing"))
        assertTrue(host.tap("Podcasts: now playing"))
        val shown = host.runUntilShown("Episode 12: who can stay perfect?")
        assertTrue("${host.texts()}", shown)
        val texts = host.texts()
        assertTrue(texts.indexOf("Episode 11: a late winner") > texts.indexOf("Episode 12: who can stay perfect?"))
    }
}

package com.bradara.ucl.ui.homefeed

import com.bradara.feature.homefeed.data.legacy.teasers.WebLinkTeaser
import com.bradara.testing.AppHost
import com.bradara.testing.AppHostRunner
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * J02: the HOME tab shows the relevancy feed of the current competition: the replacement server's
 * editorial items of that competition as article, video and live audio cards, and the gaming hub's rail.
 */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
// The feed's case runs first, in a JVM whose app no earlier case has started.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class HomeFeedJobTest {
    @Test
    fun homeShowsTheFeed() {
        val host = AppHost()
        host.launchReturningUser()
        assertTrue(host.runUntilShown("Home"))
        host.run(8_000) // the splash screen goes and the settings' entries take their places
        assertTrue(host.tap("Home"))
        host.run(15_000)
        // The feed's lazy list lays its cards out once the screen is drawn (the host draws it here):
        // the gaming hub's rail with its games, which it loads itself, then newest first.
        host.show(0, "target/home-feed.png")
        // The match cards, the live one with its broadcasters; then the live audio show, the fan zone article (a day old).
        val shown = host.scrollUntilShown("Predictor") && host.scrollUntilShown("Stub TV EU") && host.scrollUntilShown("Matchday 3 live")
        assertTrue("${host.texts()}", shown && host.scrollUntilShown("Fan zone opens at Rheinau Arena"))
        // Further down, a video card shows its length.
        assertTrue("${host.texts()}", host.scrollUntilShown("Goal of the matchday contenders") && host.texts().contains("2:05"))
    }

    @Test
    fun webLinkTeaserKeepsItsUrl() {
        // A web link card's teaser, as the feed carries it, read and written again by its adapter.
        val adapter = Moshi.Builder().build().adapter(WebLinkTeaser::class.java)
        val teaser = adapter.fromJson(adapter.toJson(adapter.fromJson("""{"id":"7","url":"https://www.bradara.com/uel/"}""")))
        assertEquals("https://www.bradara.com/uel/", teaser?.url)
    }
}

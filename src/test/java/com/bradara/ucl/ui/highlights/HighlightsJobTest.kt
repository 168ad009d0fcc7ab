package com.bradara.ucl.ui.highlights

import android.app.Activity
import androidx.test.platform.app.InstrumentationRegistry
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.ui.video.VideoPlayerActivity
import com.bradara.android.videoplayer.VideoPlayerManager
import com.bradara.feature.eidos.video.VideoPlayerParams
import com.bradara.idp.view.WebViewContainerActivity
import com.bradara.idp.view.WebViewContainerFragment
import com.bradara.testing.AppHost
import com.bradara.testing.AppHostRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * J16: the home feed's highlights video is locked for a signed-out user: a tap opens the sign-in
 * page, and once the user has signed in there the player opens for the video and asks for playback
 * of the stream that the media access rights give (this host decodes no video).
 */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class HighlightsJobTest {
    @Test
    fun lockedHighlightsPlayAfterLogin() {
        val host = AppHost()
        host.launchReturningUser()
        assertTrue(host.runUntilShown("Home"))
        host.run(8_000) // the splash screen goes and the settings' entries take their places
        assertTrue(host.tap("Home"))
        host.run(15_000)
        host.show(0, "target/highlights.png") // the feed's lazy list lays its cards out once drawn
        assertTrue(host.scrollUntilShown("Highlights: Northbridge 2-1 Valdera"))
        assertTrue(host.tap("Highlights: Northbridge 2-1 Valdera"))
        val login = waitFor<WebViewContainerActivity>(host)
        val page = login.supportFragmentManager.fragments.filterIsInstance<WebViewContainerFragment>().single().webView
        // What the sign-in page sends once the user has given the login id and password.
        assertTrue(page.webBridge.invoke("gsapi://login?loginID=ana%40example.com&password=secret"))
        val player = waitFor<VideoPlayerActivity>(host)
        assertEquals("0290-1b01", player.intent.getStringExtra(VideoPlayerActivity.EXTRA_VIDEO_ID))
        host.run(8_000)
        val asset = VideoPlayerManager.getInstance().currentAsset!!
        assertEquals("0290-1b01", asset.videoId)
        assertEquals("https://media.invalid/v/0290-1b01.m3u8", asset.url)
    }

    /** A player opened on a video kind alone (as a match moments link opens it) lists each video of that kind once. */
    @Test
    fun kindPlaylistHoldsEachVideoOnce() {
        val host = AppHost()
        host.launchReturningUser()
        assertTrue(host.runUntilShown("Home"))
        UefaCoreConfiguration.get().openers.videosOpener.openVideoPlayer(VideoPlayerParams(competitionId = "1", subtype = "GOAL_OF_THE_WEEK"))
        waitFor<VideoPlayerActivity>(host)
        host.run(5_000)
        assertEquals(listOf("0290-1b02"), VideoPlayerManager.getInstance().playlist!!.map { it.videoId })
    }

    /** The user leaves the player while its videos still load and comes back: they load then. */
    @Test
    fun kindPlaylistLoadsAfterLeavingWhileLoading() {
        val host = AppHost()
        host.launchReturningUser()
        assertTrue(host.runUntilShown("Home"))
        UefaCoreConfiguration.get().openers.videosOpener.openVideoPlayer(VideoPlayerParams(competitionId = "1", subtype = "GOAL_OF_THE_WEEK"))
        while (host.current !is VideoPlayerActivity) host.run(50)
        val player = host.current!!
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(player)
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(player)
        host.run(5_000)
        assertEquals(listOf("0290-1b02"), VideoPlayerManager.getInstance().playlist?.map { it.videoId })
    }

    private inline fun <reified A : Activity> waitFor(host: AppHost): A {
        val end = System.currentTimeMillis() + 30_000
        while (host.current !is A && System.currentTimeMillis() < end) host.run(200)
        host.run(1_000)
        return host.current as A
    }
}

package com.bradara.ucl.ui.gallery

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bradara.testing.AppHost
import com.bradara.testing.AppHostRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * J15: a home feed article that links the editorial data's gallery shows it, and a tap on the
 * gallery opens the photo gallery with the gallery's photos (its main photo and its four).
 */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class GalleryJobTest {
    @Test
    fun articleGalleryOpensThePhotos() {
        val host = AppHost()
        host.launchReturningUser()
        assertTrue(host.runUntilShown("Home"))
        host.run(8_000) // the splash screen goes and the settings' entries take their places
        assertTrue(host.tap("Home"))
        assertTrue(host.scrollUntilShown("Group A after two matchdays"))
        assertTrue(host.tap("Group A after two matchdays"))
        // The gallery's last tile counts the photos beyond the four it shows.
        assertTrue(host.runUntilShown("+1"))
        assertTrue(host.tap("+1"))
        host.run(3_000)
        val gallery = fragments((host.current as FragmentActivity).supportFragmentManager.fragments)
            .filterIsInstance<GalleryDetailFragment>().single()
        val photos = gallery.galleryItems.map { it.photoId + " " + it.url }
        assertEquals(5, photos.size)
        assertTrue("$photos", (0..3).all { n -> photos.any { it.contains("img-0290-1c01-$n") } })
    }

    private fun fragments(list: List<Fragment>): List<Fragment> =
        list.flatMap { listOf(it) + fragments(it.childFragmentManager.fragments) }
}

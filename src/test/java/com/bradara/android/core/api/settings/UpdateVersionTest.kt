package com.bradara.android.core.api.settings

import com.bradara.testing.AppHost
import com.bradara.testing.AppHostRunner
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * J37: with the remote settings recommending a version above the app's, the start shows the
 * update prompt over the app; it stays until Skip, and then the app goes on (its bottom
 * navigation).
 */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class UpdateVersionTest {
    companion object {
        /** The server's data with the recommended version raised above the app's version code. */
        @JvmStatic
        @BeforeClass
        fun recommendAnUpdate() {
            val data = File("target/update-data")
            File("stubs/server/data").copyRecursively(data, overwrite = true)
            val settings = File(data, "settings.json")
            settings.writeText(settings.readText().replace("\"recommended\": 10", "\"recommended\": 2000000000"))
            System.setProperty("stub.data", data.path)
        }
    }

    @Test
    fun recommendedUpdateShowsUntilSkipped() {
        val host = AppHost()
        host.launchReturningUser()
        assertTrue(host.runUntilShown("Update available"))
        host.run(5_000)
        assertTrue(host.texts().toString(), host.texts().contains("Update available"))
        assertTrue(host.tap("Skip"))
        host.run(2_000)
        assertFalse(host.texts().toString(), host.texts().contains("Update available"))
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("Home", "Matches")))
    }
}

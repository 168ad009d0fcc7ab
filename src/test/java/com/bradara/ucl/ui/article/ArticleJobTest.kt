package com.bradara.ucl.ui.article

import com.bradara.testing.AppHost
import com.bradara.testing.AppHostRunner
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** J14: an article card of the home feed opens the article with its body from the server's editorial data. */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class ArticleJobTest {
    @Test
    fun articleCardOpensTheArticle() {
        val host = AppHost()
        host.launchReturningUser()
        assertTrue(host.runUntilShown("Home"))
        host.run(8_000) // the splash screen goes and the settings' entries take their places
        assertTrue(host.tap("Home"))
        assertTrue(host.scrollUntilShown("Northbridge edge Valdera in opener"))
        assertTrue(host.tap("Northbridge edge Valdera in opener"))
        assertTrue(host.runUntilShown("Northbridge took the lead early."))
        // The article's paragraphs (the card shows none of them).
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("Northbridge took the lead early.", "Valdera answered before the break.")))
    }
}

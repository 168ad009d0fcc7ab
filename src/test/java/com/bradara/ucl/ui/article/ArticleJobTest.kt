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
        host.run(15_000)
        host.show(0, "target/article.png") // the feed's lazy list lays its cards out when the screen is drawn
        assertTrue(host.runUntilShown("Northbridge edge Valdera in opener"))
        assertTrue(host.tap("Northbridge edge Valdera in opener"))
        host.run(10_000)
        host.show(1, "target/article.png")
        // The article's paragraphs (the card shows none of them).
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("Northbridge took the lead early.", "Valdera answered before the break.")))
    }
}

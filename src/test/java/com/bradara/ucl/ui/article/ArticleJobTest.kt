package com.bradara.ucl.ui.article

import com.bradara.testing.AppHostRunner
import com.bradara.ucl.ui.teams.teams.ClubsJobTest.Companion.openLink
import com.bradara.ucl.ui.teams.teams.ClubsJobTest.Companion.returningUser
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** J14: an article link (ARTICLE in the server's settings) shows the article from the editorial data. */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class ArticleJobTest {
    @Test
    fun articleLinkShowsTheArticle() {
        val host = returningUser()
        openLink(host, "https://www.bradara.com/uefaeuropaleague/news/0290-1a03")
        assertTrue(host.runUntilShown("Play-off draw procedure explained"))
        assertTrue(host.texts().contains("How the play-off draw works."))
    }
}

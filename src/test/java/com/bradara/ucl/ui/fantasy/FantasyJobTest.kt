package com.bradara.ucl.ui.fantasy

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.bradara.testing.AppHost
import com.bradara.testing.AppHostRunner
import com.bradara.ucl.helper.gaminghub.launchReturningGamer
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * J19: the More menu's Fantasy item opens the fantasy game (a view the gaming hub host puts in
 * Compose), which loads its feeds from the replacement server and shows the landing of a fan
 * without a team.
 */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class FantasyJobTest {
    /**
     * The shown texts, also those of the views and Compose roots nested in a Compose root (the
     * game's view that the host puts in Compose), which AppHost.texts doesn't enter.
     */
    private fun nestedTexts(view: View = host.current!!.window.decorView): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString())
        view is ViewGroup -> (if (view is RootForTest) nodes(view.semanticsOwner.unmergedRootSemanticsNode)
            .mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") } else emptyList()) +
            (0 until view.childCount).flatMap { nestedTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun runUntilNestedShows(text: String): Boolean {
        for (i in 0 until 100) {
            if (nestedTexts().any { it.equals(text, ignoreCase = true) }) return true
            host.run(200)
        }
        return false
    }

    private lateinit var host: AppHost

    @Test
    fun moreMenuOpensTheFantasyGame() {
        host = launchReturningGamer()
        assertTrue(host.runUntilShown("More"))
        assertTrue(host.tap("More"))
        assertTrue(host.runUntilShown("Fantasy", 10_000))
        assertTrue(host.tap("Fantasy"))
        // The landing for a fan without a team, shown once the game's config feed is loaded.
        assertTrue(runUntilNestedShows("Create your team"))
        assertTrue(nestedTexts().containsAll(listOf("Log in", "Skip")))
    }
}

package com.bradara.gaminghub.predictor.core

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import com.bradara.testing.AppHost
import com.bradara.testing.AppHostRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * J20: the More menu's Predictor opens the game (splash, tutorial); trying it shows the competition's
 * matchdays, and a matchday's tab lists its matches with their teams and scores; a match's score picker
 * moved past half a digit settles on the next one.
 */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class PredictorJobTest {
    @Test
    fun matchdayShowsItsMatches() {
        val host = AppHost()
        host.launchReturningUser()
        assertTrue(host.runUntilShown("More"))
        assertTrue(host.tap("More"))
        assertTrue(host.runUntilShown("Predictor"))
        assertTrue(host.tap("Predictor"))
        // The tutorial's pages come from the server; an anonymous player may try the game.
        assertTrue(host.runUntilShown("Predict the score"))
        assertTrue(host.tap("Try it"))
        assertTrue(host.runUntilShown("MD3"))
        assertTrue(host.tap("MD3"))
        // MD3 of the server's matches: the live game and the finished one (the matchday shown first
        // also has Northbridge FC, so the wait is for MD3's own club).
        assertTrue(host.runUntilShown("Sporting Alvor"))
        assertTrue(host.texts().containsAll(listOf("Northbridge FC", "2 - 1")))

        // MD4's matches are open to predict.
        assertTrue(host.tap("MD4"))
        assertTrue(host.runUntilShown("Calderina"))
        host.run(2_000) // the pager settles on MD4
        // The first open match's score box (a square of one picker row) opens its prediction, both pickers on 0.
        val row = host.current!!.resources.displayMetrics.density * 56
        nodes(host).first { it.config.contains(SemanticsActions.OnClick) && SemanticsProperties.Disabled !in it.config && it.size.width.toFloat() == row }
            .config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(host.runUntilShown("Save prediction"))
        // The home picker (three rows high) moved up by two thirds of a row and let go.
        fun picker() = nodes(host).first { it.config.contains(SemanticsProperties.VerticalScrollAxisRange) && it.size.height.toFloat() == 3 * row }
        picker().config[SemanticsActions.ScrollBy].action!!.invoke(0f, row * 2 / 3)
        host.run(2_000)
        val box = picker().boundsInRoot
        val middle = nodes(host).filter { it.boundsInRoot.center.x in box.left..box.right && it.boundsInRoot.center.y == box.center.y }
            .firstNotNullOf { it.config.getOrElseNullable(SemanticsProperties.Text) { null }?.joinToString() }
        assertEquals("1", middle)
    }

    private fun nodes(host: AppHost): List<SemanticsNode> {
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }
        return views(host.current!!.window.decorView).filterIsInstance<RootForTest>()
            .flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
    }
}

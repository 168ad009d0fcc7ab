package com.bradara.ucl.ui.draw

import com.bradara.testing.AppHost
import com.bradara.testing.AppHostRunner
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** J10: a draw link (DRAW in the server's universal links) opens its round's draw: the pots the server makes from the round, the draw's procedure article and its live blog's posts. */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class DrawJobTest {
    @Test
    fun drawLinkOpensTheDraw() {
        // The app runs (its remote settings, with the universal links, loaded) when the link is opened with it.
        val host = AppHost()
        host.launchReturningUser()
        assertTrue(host.runUntilShown("Gaming"))
        host.run(3_000)
        host.launch("uefaeuropaleague://draw/R-KO")
        assertTrue(host.runUntilShown("Results", 60_000))
        assertTrue(host.runUntilShown("Pot 2"))
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("Pot 1", "Northbridge FC", "Pot 2", "FC Rheinau")))
        // The link's activity shows its splash screen over the draw for at least 1.5 s; the draw takes taps once it goes.
        // The procedure tab shows the server's procedure article of the draw's round.
        assertTrue(host.runUntilTapped("Procedures", 20_000))
        assertTrue(host.runUntilShown("Teams are drawn from two pots."))
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("Play-off draw procedure explained", "Teams are drawn from two pots.")))
        // The updates tab shows the server's posts of the draw's live blog, each with its title and text.
        assertTrue(host.runUntilTapped("Updates", 20_000))
        assertTrue(host.runUntilShown("All ties drawn"))
        assertTrue(host.texts().toString(), host.texts().contains("Draw update 4."))
    }
}

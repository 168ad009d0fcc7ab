package com.bradara.gaminghub.bracket.core

import android.app.Activity
import com.bradara.gaminghub.bracket.core.db.DB
import com.bradara.gaminghub.bracket.core.model.Slot
import com.bradara.idp.view.WebViewContainerActivity
import com.bradara.idp.view.WebViewContainerFragment
import com.bradara.idp.view.WebViewJavascriptEventsHandler
import com.bradara.testing.AppHost
import com.bradara.testing.AppHostRunner
import com.bradara.ucl.ui.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * J21: the More menu's Bracket opens the game (splash, tutorial from the server); trying it shows the
 * group stage to predict, each group with the server's teams. Signed in from the tutorial's "Log in", the fan
 * plays: the first two of each group meet in the semi-finals, the picked winners in the final, and the bracket
 * is saved with the final's winner.
 */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class BracketJobTest {
    @Test
    fun tryingItShowsTheGroupsToPredictAndAFanSavesTheKnockout() {
        val host = AppHost()
        host.launchReturningUser()
        assertTrue(host.runUntilShown("More"))
        assertTrue(host.runUntilTapped("More"))
        assertTrue(host.runUntilShown("Bracket"))
        assertTrue(host.tap("Bracket"))
        // The tutorial's pages are the game's how-it-works page of the server; an anonymous player may try the game.
        assertTrue(host.runUntilShown("Order the groups"))
        assertTrue(host.tap("Try it"))
        // The server's group stage: its groups with their teams, to be put in order.
        assertTrue(host.runUntilShown("Group A"))
        assertTrue(host.runUntilShown("AS Montclair"))
        assertTrue(host.texts().containsAll(listOf("Northbridge FC", "Real Valdera", "Group B", "AS Montclair")))

        // The game left and opened again; the fan signs in on the page that "Log in" opens, which then closes.
        host.current!!.onBackPressed()
        assertTrue(host.runUntilShown("Predictor"))
        assertTrue(host.tap("Bracket"))
        assertTrue(host.runUntilTapped("Log in"))
        val page = waitFor<WebViewContainerActivity>(host).supportFragmentManager.fragments
            .filterIsInstance<WebViewContainerFragment>().single().webView
        assertTrue(page.webBridge.invoke("gsapi://login?loginID=ana%40example.com&password=secret"))
        WebViewJavascriptEventsHandler(page.webViewEventsListener, page).postMessage("""{"name":"request-close"}""")
        waitFor<MainActivity>(host)
        assertTrue(host.runUntilShown("Play"))
        // Signing in loads the game again, which lays the picks anew while it lasts; opened again, the game loads the
        // fan's bracket once: nothing saved yet, so the tutorial with "Play".
        host.current!!.onBackPressed()
        assertTrue(host.runUntilShown("Predictor"))
        assertTrue(host.tap("Bracket"))
        assertTrue(host.runUntilShown("Play"))
        host.run(3_000) // "Play" leads to the group stage once the season has come from the game's database
        assertTrue(host.tap("Play"))
        assertTrue(host.runUntilShown("AS Montclair"))
        assertTrue(host.tap("Continue to the knockout stage"))
        // The semi-finals: winner A v runner-up B, winner B v runner-up A.
        assertTrue(host.runUntilShown("Semi-finals"))
        host.run(2_000) // the clubs come from the game's database
        val clubs = listOf("Northbridge FC", "Real Valdera", "AS Montclair", "Calderina")
        assertEquals(listOf("Northbridge FC", "Calderina", "AS Montclair", "Real Valdera"), host.texts().filter { it in clubs })
        assertTrue(host.tap("Calderina"))
        assertTrue(host.tap("Real Valdera"))
        // The winners meet in the final, where Calderina is picked.
        host.run(2_000)
        assertEquals(listOf("Calderina", "Real Valdera"), host.texts().filter { it in clubs }.drop(4))
        assertTrue(host.tapLast("Calderina")) // the finalist's row, after its semi-final's
        host.run(1_000)
        assertTrue(host.tap("Save my bracket"))
        assertTrue(host.runUntilShown("Your bracket is saved."))
        assertTrue(host.runUntilShown("My bracket"))
        // The picks the server gave back, each under its slot team: the final's winner is Calderina.
        val db = DB.create(host.current!!, Framework.COMPETITION_UCL)
        val final = runBlocking { db.phases().getAllOnce() }.flatMap { it.slots!! }.single { it.slot.type == Slot.TYPE_FINAL }
        val winner = runBlocking { db.userPrediction().getAllOnce() }
            .single { pick -> pick.standing == 1 && final.teams!!.any { it.slotTeam.id == pick.id } }
        assertEquals(50006, winner.teamId)
    }

    private inline fun <reified A : Activity> waitFor(host: AppHost): A {
        val end = System.currentTimeMillis() + 30_000
        while (host.current !is A && System.currentTimeMillis() < end) host.run(200)
        host.run(1_000)
        return host.current as A
    }
}

package com.bradara.gaminghub.bracket.core.viewmodel

import android.app.Application
import android.os.Looper
import com.bradara.gaminghub.bracket.core.Framework
import com.bradara.gaminghub.bracket.core.api.API
import com.bradara.gaminghub.bracket.core.db.DB
import com.bradara.gaminghub.core.library.GamingHub
import com.bradara.testing.StubServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J21: the bracket game loads its bracket from the backend, fills a group's standings pick by pick, and saves only for a signed-in fan. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainViewModelTest {

    /** Runs the main looper while the backend and the database answer on their own threads. */
    private fun waitFor(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    @Test
    fun groupPicksFillTheStandingsAndSavingNeedsALogin() {
        StubServer.start()
        val app = RuntimeEnvironment.getApplication()
        GamingHub.init(app, GamingHub.ENV_INT, "client", "1.0", "en")
        val db = DB.create(app, 2025)
        val api = API.create(app, "uclbracket", Framework.COMPETITION_UCL, null)
        val vm = MainViewModel()

        runBlocking { vm.init(db, api) }
        waitFor("the bracket") { vm.predictions.isNotEmpty() || vm.error.isNotEmpty() }
        assertEquals("", vm.error)
        val group = runBlocking { db.slots().getById(1) }!!
        val teams = group.teams!!.map { it.slotTeam }.sortedBy { it.id }
        fun standings() = teams.map { t -> vm.predictions.first { it.id == t.id }.standing }
        // The group isn't finished, so no standing is given yet.
        assertEquals(listOf(0, 0, 0, 0), standings())

        // Each pick takes the lowest free place; the last team left gets the last place.
        vm.predictGroupTeam(group, teams[2], null)
        vm.predictGroupTeam(group, teams[0], null)
        vm.predictGroupTeam(group, teams[3], null)
        assertEquals(listOf(2, 4, 1, 3), standings())

        // Nobody is signed in: the backend refuses the save and its message is shown.
        var saved: Pair<Boolean, String?>? = null
        vm.save(db, api) { success, message -> saved = success to message }
        waitFor("the save") { saved != null }
        assertEquals(false to "login required", saved)
    }
}

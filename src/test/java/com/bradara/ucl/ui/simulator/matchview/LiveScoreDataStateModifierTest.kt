/*
 * Drives LiveScoreDataStateModifier through one match: set up with a match id and two team ids,
 * score goals and a penalty, then change phase and status, checking the model each call returns.
 * The modifier keeps its state between calls, so init must come first and the order of calls
 * decides the scores.
 */
package com.bradara.ucl.ui.simulator.matchview

import android.app.Application
import com.bradara.android.core.component.data.EventSubTypeModel
import com.bradara.android.core.component.data.MatchPhaseModel
import com.bradara.android.core.component.data.MatchStatusModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J41: the match view simulator scores goals and penalties per team and clears them on a status change. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LiveScoreDataStateModifierTest {

    @Test
    fun goalsAndPenaltiesCountPerTeamUntilCleared() {
        // The second id is the home team and the third the away team, as the assertions below read
        // them.
        LiveScoreDataStateModifier.init("2040001", "50001", "50002")
        LiveScoreDataStateModifier.addGoal("50001")
        LiveScoreDataStateModifier.addGoal("50002")
        LiveScoreDataStateModifier.addGoal("50001")
        val model = LiveScoreDataStateModifier.addPenalty("50002", EventSubTypeModel.GOAL)

        // Home 50001 scored twice, so 2; away 50002 scored once, and its penalty goal counts only
        // under penalty, so its total stays 1.
        assertEquals(listOf(2, 1), listOf(model.homeTeamScore!!.total, model.awayTeamScore!!.total))
        assertEquals(listOf(0, 1), listOf(model.homeTeamScore!!.penalty, model.awayTeamScore!!.penalty))
        assertEquals(7, model.minute)
        assertEquals(MatchPhaseModel.PENALTY, model.phase)
        // A break stops the clock; a new status with cleanup wipes the events.
        assertNull(LiveScoreDataStateModifier.updatePhase(MatchPhaseModel.HALF_TIME_BREAK, false).minute)
        // With cleanup true, the status change resets both totals to zero.
        val cleared = LiveScoreDataStateModifier.updateStatus(MatchStatusModel.LIVE, true)
        assertEquals(listOf(0, 0), listOf(cleared.homeTeamScore!!.total, cleared.awayTeamScore!!.total))
        assertEquals(MatchStatusModel.LIVE, cleared.status)
    }
}

/*
 * Simulates a penalty shootout of 14 kicks. init builds the kicks alternating between the teams,
 * starting with team A, each with a random id and an UNKNOWN result. Each generatePenaltyShootout
 * call then settles the next kick as a random MISS or GOAL. reset clears the teams and position so
 * init can run again.
 */
package com.bradara.gaminghub.uclfantasy.business.utils

import com.bradara.gaminghub.uclfantasy.business.domain.live.live_scores.PenaltyResult
import com.bradara.gaminghub.uclfantasy.business.domain.live.live_scores.PenaltyShoot
import javax.inject.Inject
import kotlin.random.Random

class PenaltyShootOutTester @Inject constructor() {
    var penalties: MutableList<PenaltyShoot> = mutableListOf()
        private set
    private var isInit: Boolean = false
    private var teamA: String? = null
    private var teamB: String? = null
    private var currentPosition = 0
    private var isTeamAPenalty = true

    /**
     * random() on this two-item list gives MISS or GOAL with equal chance.
     */
    val list = listOf(
        PenaltyResult.MISS,
        PenaltyResult.GOAL
    )

    fun generatePenaltyShootout() {
        // Calls after the fourteenth kick is settled change nothing.
        if (currentPosition < 14) {
            val t = penalties[currentPosition]
            penalties[currentPosition] = t.copy(penaltyResult = list.random())
            currentPosition++
        }
    }

    fun init(teamA: String, teamB: String) {
        // Repeat calls before reset are ignored, even with different teams.
        if (!isInit) {
            isInit = true
            this.teamA = teamA
            this.teamB = teamB
            penalties = mutableListOf<PenaltyShoot>().apply {
                for (i in 0..13) {
                    val teamId = if (isTeamAPenalty) teamA else teamB
                    // After 14 toggles the flag is back where it started, so the next init also
                    // begins with team A.
                    isTeamAPenalty = !isTeamAPenalty
                    add(PenaltyShoot(Random.nextInt().toString(), teamId, PenaltyResult.UNKNOWN))
                }
            }.toMutableList()
        }
    }

    fun reset() {
        isInit = false
        penalties = mutableListOf()
        teamA = null
        teamB = null
        currentPosition = 0
    }
}

/*
 * Holds the Compose-observable state for a bracket prediction screen: the list of per-slot-team
 * predictions, load and refresh flags, onboarding tip flags, the sponsor and the rules tag. init
 * fetches the rules tag, then either clears local user data or loads the user, and then calls
 * loadBracket. loadBracket writes the API bracket into the database and rebuilds predictions from
 * it. predict, predictGroupTeam and prepareBracketFromGroups edit the predictions in memory, and
 * setupNextSlots carries those picks along "default" transfer rules into later slots. save sends
 * the current list to the API.
 */
package com.bradara.gaminghub.bracket.core.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.withTransaction
import com.bradara.gaminghub.bracket.core.Framework
import com.bradara.gaminghub.bracket.core.api.API
import com.bradara.gaminghub.bracket.core.api.Resource
import com.bradara.gaminghub.bracket.core.db.DB
import com.bradara.gaminghub.bracket.core.model.Banner
import com.bradara.gaminghub.bracket.core.model.PhaseWithSlots
import com.bradara.gaminghub.bracket.core.model.SlotPrediction
import com.bradara.gaminghub.bracket.core.model.SlotTeam
import com.bradara.gaminghub.bracket.core.model.SlotWithData
import com.bradara.gaminghub.bracket.core.theme.Params
import kotlinx.coroutines.launch
import org.json.JSONObject

internal class MainViewModel : ViewModel() {
    /**
     * Message from the last failed bracket load, or "Error" if it had none; the empty string means
     * no error, and a successful response resets it.
     */
    var error by mutableStateOf("")

    var sponsor by mutableStateOf<JSONObject?>(null)

    var rulesTag by mutableStateOf<String?>(null)
        private set

    /**
     * Becomes true once a sponsor request has returned, so later loadSponsor calls return without
     * asking again.
     */
    private var sponsorRequested = false

    var initRequest by mutableStateOf(false)

    var refreshing by mutableStateOf(false)

    var predicted by mutableStateOf(false)

    /**
     * Each entry is keyed by slot team id and holds the team placed there plus a standing, where 0
     * means unpicked. predict uses 1 for the winner and 2 for the loser.
     */
    val predictions = mutableStateListOf<SlotPrediction>()

    var showOnBoardingDragging by mutableStateOf(true)
    var showOnBoardingPicking by mutableStateOf(true)
    var showOnBoardingSwiping by mutableStateOf(true)

    var changed by mutableStateOf(false)

    /**
     * Stored user predictions take priority, and entries with teamId 0 are skipped. If none are
     * stored, entries are seeded from the phases. A standing is copied only from a finished slot
     * whose type is not knockout_final. For example, a finished group team with standing 2 gives
     * SlotPrediction(id, teamId, 2), but the final stays at 0 for the user to pick. Both paths
     * clear refreshing.
     */
    private suspend fun preparePredictions(db: DB) {
        val userPredictions = db.userPrediction().getAllOnce()

        predictions.clear()
        userPredictions.forEach {
            if (it.teamId != 0) {
                predictions.add(SlotPrediction(it.id, it.teamId, it.standing))
            }
        }

        if (predictions.isNotEmpty()) {
            refreshing = false
            return
        }

        val phases = db.phases().getAllOnce()
        phases.forEach {
            it.slots?.forEach { slot ->
                slot.teams?.forEach { team ->
                    val teamId = team.slotTeam.teamId ?: 0

                    if (teamId > 0) {
                        val standing = if (slot.slot.isFinished && slot.slot.type != "knockout_final") team.slotTeam.standing ?: 0 else 0
                        predictions.add(SlotPrediction(team.slotTeam.id, team.slotTeam.teamId!!, standing))
                    }
                }
            }
        }

        refreshing = false
    }

    /**
     * Follows the slot's "default" transfer rule to its target slot team. It first zeroes that
     * target's standing, then either puts teamId there with standing 0 or removes the entry when
     * added is false. The recursion ends at a null slot or at a slot without a default rule.
     */
    private suspend fun setupNextSlots(db: DB, slot: SlotWithData?, teamId: Int, added: Boolean) {
        slot ?: return
        val defaultSlotRule = slot.rules?.firstOrNull { it.type == "default" } ?: return

        // reset the previous slot team
        val slotWithData = db.slots().getById(defaultSlotRule.rules?.slotId ?: 0)
        slotWithData?.teams?.firstOrNull { it.slotTeam.id == defaultSlotRule.rules?.slotTeamId }?.let { slotTeamWithData ->
            val index = predictions.indexOfFirst { it.id == slotTeamWithData.slotTeam.id }
            if (index >= 0) {
                predictions[index] = predictions[index].copy(standing = 0)
            }
        }

        // setup the next slot team
        val index = predictions.indexOfFirst { it.id == defaultSlotRule.rules?.slotTeamId }

        if (added) {
            if (index >= 0) {
                predictions[index] = predictions[index].copy(teamId = teamId, standing = 0)
            } else {
                predictions.add(SlotPrediction(defaultSlotRule.rules?.slotTeamId ?: 0, teamId, 0))
            }
        } else {
            if (index >= 0) {
                predictions.removeAt(index)
            }
        }

        // The recursion always passes added=false, so every pick further down the chain that
        // depended on this slot is removed. For example, changing a semifinal winner empties the
        // slot after the final.
        setupNextSlots(db, slotWithData, 0, false)
    }

    /**
     * User state is settled before loadBracket. loadBracket only launches a coroutine, so init
     * returns before the bracket is stored.
     */
    suspend fun init(db: DB, api: API) {
        rulesTag = api.rulesTag().data

        val user = Framework.user.value
        if (user == null || user.anonymous) {
            logout(db)
        } else {
            loadUser(db, api)
        }

        loadBracket(db, api)
    }

    fun loadBracket(db: DB, api: API, refresh: Boolean = false) {
        viewModelScope.launch {
            if (refresh) {
                refreshing = true
                loadUser(db, api)
            }

            val resp = api.bracket()

            // A response that is neither Success nor Error returns silently and leaves refreshing
            // and error as they were.
            if (resp !is Resource.Success) {
                if (resp is Resource.Error) {
                    error = resp.message ?: "Error"
                    refreshing = false
                }

                return@launch
            }

            error = ""

            val result = resp.data

            result?.teams?.let {
                db.teams().upsert(it)
            }

            result?.season?.let { season ->
                db.season().upsert(season)

                // When a banner position is absent from the season, its stored row is removed so
                // an old banner does not stay.
                season.banners?.contentTop?.let {
                    db.banners().upsert(it)
                } ?: db.banners().remove(Banner.Positions.TOP.value)

                season.banners?.contentBottom?.let {
                    db.banners().upsert(it)
                } ?: db.banners().remove(Banner.Positions.BOTTOM.value)
            }

            result?.bracket?.let { bracket ->
                // remove phases that are no longer in use
                db.phases().clearOther(bracket.phases.map { p -> p.id })

                db.phases().upsert(bracket.phases)
                bracket.phases.forEach { phase ->
                    phase.slots.forEach { slot ->
                        slot.phaseId = phase.id
                        db.slots().upsert(slot)

                        slot.slotTeams.forEach {
                            it.slotId = slot.id
                            db.slotTeams().upsert(it)
                        }

                        slot.transferRules.forEach {
                            it.slotId = slot.id
                            // The next slot id comes from the rule's payload and falls back to 0
                            // when the payload is missing.
                            it.nextSlotId = it.rules?.slotId ?: 0
                            db.transferRules().upsert(it)
                        }
                    }
                }
            }

            preparePredictions(db)
        }
    }

    /**
     * Uses the first element of the sponsor array. An empty array leaves sponsor null but still
     * marks the request as done.
     */
    suspend fun loadSponsor(configurator: Params) {
        if (sponsorRequested) {
            return
        }

        val result = Framework.getSponsors(configurator.gameId, configurator.competitionId)

        if (result.length() > 0) {
            sponsor = result.getJSONObject(0)
        }

        sponsorRequested = true
    }

    /**
     * After api.user(db), the stored user predictions are read; the local name shadows the field.
     * A non-empty list means the user has already predicted. With triggerUI false, only the
     * callback sees the result.
     */
    suspend fun loadUser(db: DB, api: API, triggerUI: Boolean = true, cb: ((predicted: Boolean) -> Unit)? = null) {
        api.user(db)

        val predictions = db.userPrediction().getAllOnce()

        if (triggerUI) {
            setPredicted(predictions.isNotEmpty(), false)
            initRequest = true
        }

        cb?.invoke(predictions.isNotEmpty())
    }

    suspend fun logout(db: DB) {
        // Clearing all five tables in one transaction prevents a partial clear from persisting if
        // any step fails.
        db.withTransaction {
            db.userPrediction().clear()
            db.leaderboard().clear()
            db.pointsBreakdownSlots().clear()
            db.pointsBreakdownPhases().clear()
            db.pointsBreakdown().clear()
        }

        setPredicted(false, true)
        initRequest = true
    }

    /**
     * Tapping a team that already holds standing 1 in this slot undoes the pick: all teams in the
     * slot go to 0 and the next slot's entry is removed. Otherwise the tapped team gets 1, the
     * others get 2, and the team moves on. For example, with A=team 3 and B=team 5, predict(5)
     * gives A=2, B=1, and the next slot receives team 5.
     */
    fun predict(db: DB, slot: SlotWithData, teamId: Int) {
        viewModelScope.launch {
            // get previous value
            val allSlotTeamsIds = slot.teams?.map { it.slotTeam.id } ?: listOf()
            val prediction = predictions.firstOrNull {
                allSlotTeamsIds.contains(it.id) && it.teamId == teamId
            }

            val status = prediction != null && prediction.standing == 1

            // update predictions
            slot.teams?.forEach {
                val idx = predictions.indexOfFirst { p -> p.id == it.slotTeam.id }
                if (idx >= 0) {
                    val added = if (status) {
                        0
                    } else {
                        if (predictions[idx].teamId == teamId) 1 else 2
                    }
                    predictions[idx] = predictions[idx].copy(standing = added)
                }
            }

            setupNextSlots(db, slot, teamId, !status)
        }
    }

    fun predictGroupTeam(slot: SlotWithData, slotTeam: SlotTeam, standing: Int?) {
        val predictionIdx = predictions.indexOfFirst { it.id == slotTeam.id }
        val allSlotTeamsIds = slot.teams?.map { it.slotTeam.id } ?: listOf()
        val addedStandings = predictions.filter { allSlotTeamsIds.contains(it.id) && it.standing > 0}.map { it.standing }
        // A null standing takes the lowest value from 1 to the team count that no team in the slot
        // holds yet. For example, with 4 teams and 1 and 3 taken, the team gets 2.
        val teamStanding = standing ?: (1..allSlotTeamsIds.count()).toMutableList().apply { removeAll(addedStandings) }.first()

        predictions[predictionIdx] = predictions[predictionIdx].copy(
            standing = teamStanding
        )

        // if only one team of the slot is left without a standing, give it the remaining one
        if ((standing ?: -1) != 0) {
            val setupTeamStandings = predictions.filter { allSlotTeamsIds.contains(it.id) && it.standing == 0 }

            if (setupTeamStandings.count() == 1) {
                slot.teams?.firstOrNull { it.slotTeam.id == setupTeamStandings.first().id }?.slotTeam?.let {
                    predictGroupTeam(slot, it, null)
                }
            }
        }
    }

    /**
     * For each group slot rule, the team predicted at the rule's slotStanding, or 0 if there is
     * none, replaces the entry of the target slot team with standing 0. The list edits happen
     * right away, while each downstream cleanup runs in its own coroutine after a database lookup.
     */
    fun prepareBracketFromGroups(db: DB, phase: PhaseWithSlots?, triggerUI: Boolean = true) {
        if (!triggerUI || phase == null) {
            return
        }

        phase.slots?.forEach { slotWihData ->
            val allSlotTeamsIds = slotWihData.teams?.map { it.slotTeam.id } ?: listOf()

            slotWihData.rules?.forEach { rules ->
                predictions.removeAll { it.id == rules.rules?.slotTeamId }

                val slotTeamId = rules.rules?.slotTeamId ?: 0
                val prediction = predictions.firstOrNull {
                    allSlotTeamsIds.contains(it.id) && it.standing == rules.rules?.slotStanding
                }
                val predictionTeamId = prediction?.teamId ?: 0

                predictions.add(SlotPrediction(slotTeamId, predictionTeamId, 0))

                viewModelScope.launch {
                    val slot = db.slots().getById(rules.rules?.slotId ?: 0)
                    setupNextSlots(db, slot, 0, false)
                }
            }
        }
    }

    fun resetChanged() {
        changed = false
    }

    fun save(db: DB, api: API, onSave: (success: Boolean, message: String?) -> Unit) {
        viewModelScope.launch {
            // On success, the callback runs before predicted is set. Any response other than
            // Success or Error invokes no callback.
            val resp = api.predict(db, predictions)
            if (resp is Resource.Success) {
                onSave(true, null)
                setPredicted(true, true)
            } else if (resp is Resource.Error) {
                onSave(false, resp.message)
            }
        }
    }

    /**
     * Tip flags follow !status only when tips is true or status is true. So loadUser with no
     * stored predictions leaves the tips as they were.
     */
    private fun setPredicted(status: Boolean, tips: Boolean = true) {
        predicted = status
        if (tips || status) {
            showOnBoardingDragging = !predicted
            showOnBoardingPicking = !predicted
            showOnBoardingSwiping = !predicted
        }
    }
}

/*
 * Turns a DrawWrapper into the flat list of DrawItem rows that the draw detail screen shows.
 * buildDrawCenterContentData walks the rounds from getRounds twice. The first pass adds headers
 * and drawn groups or pairings for each round and collects the ids of teams already drawn. The
 * second pass runs only while the draw is unfinished: it adds a pots header, pot items and rows of
 * up to four team teasers, flagging the collected ids as drawn. Group results and pots can be
 * narrowed to one league through settings maps looked up by competition id, and a procedure button
 * is appended last when an article id exists.
 */
package com.bradara.android.core.ui.draw.detail

import android.content.Context
import com.bradara.android.core.R
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.rest.model.Round
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.android.core.helper.CompetitionHelper
import com.bradara.android.core.helper.DrawWrapper
import com.bradara.android.core.rest.model.RoundTeaser
import com.bradara.android.core.rest.model.draw.DrawGroup
import com.bradara.android.core.rest.model.draw.DrawItem
import com.bradara.android.core.rest.model.draw.DrawPot
import com.bradara.android.core.rest.model.draw.DrawRoundPot
import com.bradara.android.core.rest.model.team.TeamTeaser
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.android.core.theme.compose.Theme
import com.bradara.android.core.ui.draw.model.DrawPotTeamRow
import com.bradara.android.core.ui.draw.model.DrawResultGroupFinished
import com.bradara.android.core.ui.draw.model.DrawResultPairing
import com.bradara.android.core.ui.draw.model.DrawResultViewModel
import com.bradara.android.core.ui.draw.model.DrawResultsHeader

object DrawDetailDataBuilder {

    fun buildDrawCenterContentData(
        context: Context,
        theme: Theme,
        settingsHelper: SettingsHelperV2,
        selectedLeagueFilterId: String?,
        competitionId: String,
        drawWrapper: DrawWrapper,
    ): List<DrawItem> {
        val adapterDrawResultData = mutableListOf<DrawItem>()
        // This list is filled in the results pass and read in the pots pass, so the first loop
        // must finish before Step 4 or no pot team would be flagged as drawn.
        val drawnTeamIds = mutableListOf<String>()

        // Rounds of the pots first, then of the results, each round only once
        val rounds = getRounds(drawWrapper)
        rounds.forEach { round ->
            val isGroupRound = Round.Mode.GROUP == round.mode

            // Step 1: add drawn groups or drawn pairs for results
            // Rounds without draw results are skipped
            val resultForRound = drawWrapper.drawResults?.firstOrNull { it.round == round }
            if (resultForRound != null) {
                // If the group-to-league map exists but has no group for the selected league, the
                // key set is empty and the round shows no groups at all rather than all of them.
                // Non-group rounds are never filtered.
                val groupedTeamSlots =
                    if (isGroupRound) {
                        // without a group-to-league mapping, all groups of the round are shown
                        val groupsToShow = settingsHelper.getResultGroupIdLeagueIdMap(competitionId)
                            ?.filterValues { it == selectedLeagueFilterId }
                            ?.keys
                            ?: resultForRound.groups.map { it.groupId }
                        resultForRound.groups.filter { groupsToShow.contains(it.groupId) }
                    } else {
                        resultForRound.groups
                    }

                // Only groups that survived the league filter contribute ids, so teams in hidden
                // groups stay unflagged in the pots below.
                groupedTeamSlots.forEach { drawGroupModel ->
                    drawGroupModel.drawTeamSlots.forEach { teamSlot ->
                        teamSlot.teams.forEach { team ->
                            drawnTeamIds.add(team.id)
                        }
                    }
                }

                // Step 2: determine the titles to be shown with the draw groups
                if (rounds.count() > 1) {
                    // With several rounds, every round with results gets a header carrying its own
                    // display name. With a single round, the generic results header appears only
                    // while the draw is live and something is shown, so a finished single-round
                    // draw gets no results header.
                    adapterDrawResultData.add(
                        DrawResultsHeader.create(
                            round.displayName
                        )
                    )
                } else if (drawWrapper.isLive && groupedTeamSlots.isNotEmpty()) {
                    adapterDrawResultData.add(
                        DrawResultsHeader.create(
                            context.getString(R.string.core_lib_draw_detail_results),
                            isGroupRound
                        )
                    )
                }

                if (isGroupRound) {
                    // A finished group round gets one DrawResultGroupFinished per shown group, and
                    // a live one gets a single DrawResultViewModel holding all shown groups. A
                    // group round that is neither finished nor live adds nothing for its results.
                    if (drawWrapper.isFinished) {
                        // Step 3.1: add all drawn group titles and fixed teams for group rounds, if finished draw
                        groupedTeamSlots.forEach { drawGroupModel ->
                            adapterDrawResultData.add(
                                DrawResultGroupFinished(
                                    theme = theme,
                                    drawTeamSlotList = drawGroupModel.drawTeamSlots,
                                    numberOfEntriesInGroup = drawGroupModel.numberOfEntriesInGroup.toInt(),
                                    groupName = drawGroupModel.groupName,
                                    competitionId = competitionId,
                                )
                            )
                        }
                    } else if (drawWrapper.isLive && groupedTeamSlots.isNotEmpty()) {
                        // Step 3.2: add teams of drawn groups, if drawn
                        adapterDrawResultData.add(
                            DrawResultViewModel(
                                groupedTeamSlots,
                                resultForRound.round,
                                competitionId,
                            )
                        )
                    }
                } else {
                    // Step 3.1: add all drawn pairings for non-group rounds
                    groupedTeamSlots.forEachIndexed { index, drawGroupModel ->
                        val lastItem = index == groupedTeamSlots.size - 1
                        // lastItem is true only for the final pairing: with 3 pairings, indexes 0
                        // and 1 pass false and index 2 passes true.
                        adapterDrawResultData.add(
                            DrawResultPairing(
                                drawGroupModel.drawTeamSlots,
                                lastItem
                            )
                        )
                    }
                }
            }
        }

        // Step 4: if draw not finished, add all teams to be drawn in pot order
        if (!drawWrapper.isFinished) {
            // Runs over the same rounds as the results pass, so pot sections follow the header
            // order that getRounds decides.
            rounds.forEach { round ->
                val teamsPerPotByRound =
                    if (drawWrapper.isGroupPhase) { // for group-round results, we can have part-filtered results
                        // isGroupPhase applies to the whole wrapper, not per round. When the
                        // pot-to-league map is missing, every pot id of the first pot entry whose
                        // round equals this round is kept.
                        val potsToShow = settingsHelper.getPotIdLeagueIdMap(competitionId)
                            ?.filterValues { it == selectedLeagueFilterId }
                            ?.keys
                            ?: (drawWrapper.drawPots // without a pot-to-league mapping, all pots of the round are shown
                                ?.firstOrNull { it.round == round }
                                ?.drawPots
                                ?.map {
                                    it.potId
                                }
                                ?: emptyList())

                        drawWrapper.drawPots?.firstOrNull {
                            it.round == round
                        }?.drawPots?.filter { potsToShow.contains(it.potId) }
                    } else {
                        // Outside the group phase, every pot of the matching round is shown
                        // without any league filtering.
                        drawWrapper.drawPots?.firstOrNull { it.round == round }?.drawPots
                    }

                // A round with no matching pot entry, or with all pots filtered out, adds nothing,
                // not even the pots header.
                if (teamsPerPotByRound?.isNotEmpty() == true) {
                    addPotsHeader(context, adapterDrawResultData)
                    teamsPerPotByRound.forEach { pot ->
                        if (teamsPerPotByRound.size > 1) {
                            adapterDrawResultData.add(pot)
                        } // add pot only if there is more than one
                        val teamsToBeDrawn = mutableListOf<TeamTeaser>()
                        // setIsDrawn changes the teaser object itself. Teams are cut into rows of
                        // four: 10 teams give rows of 4 and 4 here, and the leftover row of 2 is
                        // added after the loop.
                        pot.allTeamTeasers.forEachIndexed { _, teamTeaser ->
                            teamTeaser.setIsDrawn(drawnTeamIds.contains(teamTeaser.id))
                            teamsToBeDrawn.add(teamTeaser)
                            if (teamsToBeDrawn.size == 4) {
                                // The row gets a copy because teamsToBeDrawn is cleared and reused
                                // right after; passing the list itself would hand the row a list
                                // that is emptied next.
                                val tempList = ArrayList(teamsToBeDrawn)
                                adapterDrawResultData.add(
                                    DrawPotTeamRow(
                                        tempList,
                                        competitionId
                                    )
                                )
                                teamsToBeDrawn.clear()
                            }
                        }

                        // Populate the remaining items, that didn't reach to a size of 4
                        if (teamsToBeDrawn.isNotEmpty()) {
                            val tempList = ArrayList(teamsToBeDrawn)
                            adapterDrawResultData.add(
                                DrawPotTeamRow(
                                    tempList,
                                    competitionId
                                )
                            )
                        }
                    }
                }
            }
        }

        // Add draw procedure button if a draw procedure article is available
        if (!drawWrapper.procedureArticleId.isNullOrEmpty()) {
            // The competition id here comes from getCompetition on the wrapper, not from the
            // competitionId parameter used for the other rows.
            adapterDrawResultData.add(
                DrawProceduresButtonItem.create(
                    drawWrapper.procedureArticleId!!,
                    getCompetition(drawWrapper).competitionId,
                )
            )
        }

        return adapterDrawResultData
    }

    /**
     * Called once per round that has pots, but the header is only added when the list holds no
     * item equal to it by DrawItem's equals, so repeated calls do not stack headers.
     */
    private fun addPotsHeader(context: Context, adapterDrawResultData: MutableList<DrawItem>) {
        val potsHeader =
            DrawItem(context.getString(R.string.core_lib_draw_detail_teams_to_be_drawn))
        if (!adapterDrawResultData.contains(potsHeader)) {
            adapterDrawResultData.add(
                potsHeader
            )
        }
    }

    /**
     * Pot rounds are added before result rounds, and distinctBy keeps the first item for each id.
     * A round present in both therefore keeps its pot-side RoundTeaser and its position, which
     * sets the order of sections and headers.
     */
    private fun getRounds(drawWrapper: DrawWrapper): List<RoundTeaser> {
        val rounds = mutableListOf<RoundTeaser>()
        drawWrapper.drawPots?.let { pots ->
            rounds.addAll(pots.distinctBy { it.round.id }.map { it.round })
        }
        drawWrapper.drawResults?.let { results ->
            rounds.addAll(results.distinctBy { it.round.id }.map { it.round })
        }
        return rounds.distinctBy { round ->
            round.id
        }
    }

    /**
     * Looks the competition up by id in the supported map when the wrapper has an id, and falls
     * back to a lookup by code in the supported list only when the id is null.
     */
    fun getCompetition(drawWrapper: DrawWrapper): Competition =
        if (drawWrapper.competitionId != null) { // check first competition id, if found use
            CompetitionHelper.getCompetition(
                UefaCoreConfiguration.get().supportedCompetitionMap,
                drawWrapper.competitionId
            )
        } else {
            CompetitionHelper.getCompetitionByCode(
                UefaCoreConfiguration.get().supportedCompetitionList,
                drawWrapper.competitionCode
            )
        }
}

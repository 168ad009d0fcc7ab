/*
 * Turns a draw API model into UI data: pots of selectable teams, drawn results as groups or
 * knock-out pairs, a UI state from the status enum, and a team lookup by id. toPots sets each
 * team's following status from the user's favourite and followed ids. markDrawnTeams takes pots
 * such as those and sets each team's enabled flag from a result that toDrawResult produces. Group
 * results are padded to a fixed slot count with placeholders, and knock-out results pair
 * consecutive teams.
 */
package com.bradara.feature.draw.result

import com.bradara.android.core.component.ui.ComposeStringBuilder
import com.bradara.feature.common.datamodels.clublogo.ClubLogoDataBuilder
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.draw.api.models.DrawAPIModel
import com.bradara.feature.draw.api.models.DrawAPIModel.Round
import com.bradara.feature.draw.ui.DrawUIState
import com.bradara.feature.draw.ui.models.DrawBaseTeam
import com.bradara.feature.draw.ui.models.DrawBaseTeam.FollowingStatus.FAKE_TEAM
import com.bradara.feature.draw.ui.models.DrawBaseTeam.FollowingStatus.FAVOURITE
import com.bradara.feature.draw.ui.models.DrawBaseTeam.FollowingStatus.FOLLOWING
import com.bradara.feature.draw.ui.models.DrawBaseTeam.FollowingStatus.NONE
import com.bradara.feature.draw.ui.models.DrawFakeTeam
import com.bradara.feature.draw.ui.models.DrawResultData
import com.bradara.feature.draw.ui.models.DrawTeam
import com.bradara.feature.draw.ui.models.DrawTeamPlaceholder
import com.bradara.feature.draw.ui.models.GroupDrawResultData
import com.bradara.feature.draw.ui.models.KnockOutDrawResultData
import com.bradara.uel.R

/**
 * Rounds are taken in details order and pots in pot order; when drawCompetitionType is non-null
 * only pots of that league remain, and a pot whose teams cannot be resolved is dropped.
 */
internal fun DrawAPIModel.toPots(
    drawCompetitionType: String?,
    competitionSeason: String?,
    userFavouriteTeamId: String?,
    userPreferenceFollowingTeamIds: List<String?>
): ArrayList<Pair<ComposeStringBuilder?, List<DrawBaseTeam>>> {
    val statusEnum = status.currentStatus
    return arrayListOf<Pair<ComposeStringBuilder?, List<DrawBaseTeam>>>().also { out ->
        rounds
            ?.sortedBy { it.details?.order }
            ?.forEach { round ->
                round.pots.filter { drawCompetitionType == null || it.league?.id == drawCompetitionType }
                    .sortedBy { it.order }
                    .forEach {
                        val potName = ComposeStringBuilder(it.translations.map)
                        // Teams follow teamIds order rather than teams order, and an id with no
                        // matching entry is skipped; teamIds [b, a] with teams [a, b] gives [b,
                        // a].
                        val teams = mutableListOf<Round.Pot.Team>().apply {
                            it.teamIds.forEach { teamId ->
                                it.teams
                                    ?.find { it.id == teamId }
                                    ?.let(::add)
                            }
                        }.map {
                            val id = it.id
                            if (it.isFake) {
                                // Fake teams start disabled and carry no logo.
                                DrawFakeTeam(id, LanguageHelper.getLocalizedStringMap(it.translations.map) ?: "", false)
                            } else {
                                val teamName = LanguageHelper.getLocalizedStringMap(it.translations.map) ?: ""
                                val teamLogoDataModel = ClubLogoDataBuilder.buildDataModel(
                                    bigLogoUrl = it.logo,
                                    mediumLogoUrl = it.logo,
                                    smallLogoUrl = it.logo,
                                    teamCode = it.code,
                                    badgeUrlFormat = competitionSeason
                                )
                                // The favourite check comes first, so an id that is both the
                                // favourite and in the following list becomes FAVOURITE.
                                val followingStatus = when {
                                    it.isFake -> FAKE_TEAM
                                    id == userFavouriteTeamId -> FAVOURITE
                                    userPreferenceFollowingTeamIds.contains(id) -> FOLLOWING
                                    else -> NONE
                                }
                                // Real teams start enabled; markDrawnTeams can disable them later.
                                DrawTeam(id, teamName, teamLogoDataModel, followingStatus, true)
                            }
                        }
                        if (teams.isNotEmpty()) {
                            out.add(potName to teams)
                        }
                    }
            }
        // If we are in LIVE state, It is not a Qual draw, It is QF/SF/Final draw
        if (out.size == 1) {
            // With exactly one pot, its own translated name is replaced: by the QF/SF/final title
            // when LIVE, otherwise by null.
            val potName = when (statusEnum) {
                DrawAPIModel.Status.StatusEnum.LIVE -> ComposeStringBuilder(R.string.draw_pot_title_qf_sf_final)
                else -> null
            }
            out[0] = potName to out[0].second
        }
    }
}

/**
 * Keeps the first team of each slot, keyed by slot position, then builds a list of exactly
 * teamsCount entries where 1-based position p holds the team of slot p or DrawTeamPlaceholder.
 * With teamsCount 4 and slots at positions 1 and 3 the result is [t1, placeholder, t3,
 * placeholder]. Slots without teams and positions outside 1..teamsCount leave no trace; with
 * duplicate positions find takes the first after sorting.
 */
private fun DrawAPIModel.Round.Result.Group.getTeams(competitionSeason: String?): List<DrawBaseTeam> {
    return teamSlots.mapNotNull { slot ->
        slot.teams?.firstOrNull()?.let { team ->
            slot.position to (if (team.isFake) {
                DrawFakeTeam(
                    id = team.id,
                    name = LanguageHelper.getLocalizedStringMap(team.translations.map) ?: "",
                    isEnabled = !team.isFake
                )
            } else {
                // Result teams always get NONE as following status, unlike toPots.
                DrawTeam(
                    id = team.id,
                    name = LanguageHelper.getLocalizedStringMap(team.translations.map) ?: "",
                    logo = ClubLogoDataBuilder.buildDataModel(
                        bigLogoUrl = team.logo,
                        mediumLogoUrl = team.logo,
                        smallLogoUrl = team.logo,
                        teamCode = team.code,
                        badgeUrlFormat = competitionSeason
                    ),
                    followingStatus = NONE,
                    isEnabled = !team.isFake
                )
            })
        }
    }.sortedBy { it.first }
        .let { teams ->
            // Empty positions are filled with a placeholder
            (1..teamsCount).map { position -> teams.find { position == it.first }?.second ?: DrawTeamPlaceholder }
        }
}

/**
 * The mode of the first round picks the shape: GROUP reads only the first round's groups, while
 * every other mode, null included, reads all rounds.
 */
internal fun DrawAPIModel.toDrawResult(
    drawCompetitionType: String?,
    competitionSeason: String?
): DrawResultData {
    return when (rounds?.firstOrNull()?.details?.mode) {
        DrawAPIModel.Round.RoundDetails.Mode.GROUP ->
            GroupDrawResultData(
                rounds?.firstOrNull()?.result?.groups
                    ?.filter { it.details?.league?.id == drawCompetitionType || drawCompetitionType == null }
                    ?.map { drawnGroup ->
                        (ComposeStringBuilder(drawnGroup.details?.translations?.map)) to drawnGroup.getTeams(competitionSeason)
                    }
                    ?: emptyList()
            )
        else -> {
            // Each entry is an optional round name with that round's list of team pairs.
            val out = mutableListOf<Pair<ComposeStringBuilder?, List<Pair<DrawBaseTeam, DrawBaseTeam>>>>()
            val sortedRounds = rounds?.sortedBy { it.details?.order } ?: emptyList()
            // Round names are only shown when there is more than one round
            val hasRoundNames = sortedRounds.size > 1
            // Rounds are walked in details order.
            sortedRounds.forEach { round ->
                val pairName = when (hasRoundNames) {
                    true -> ComposeStringBuilder(round.details?.translations?.name ?: emptyMap())
                    false -> null
                }
                // Teams of all groups, in group order and placeholders included, are joined into
                // one list.
                val teams = result@ round.result?.groups?.sortedBy { it.order }?.map { group -> group.getTeams(competitionSeason) }?.flatten() ?: emptyList()
                // Consecutive teams form pairs: indices 0 and 1, then 2 and 3, so [t0, t1, t2, t3]
                // gives [(t0, t1), (t2, t3)].
                val pairs = (0..teams.size.minus(1) step 2)
                    .map { teams[it] to teams[it.plus(1)] }
                // Rounds without teams are left out of the result.
                if (teams.isNotEmpty()) {
                    out += pairName to pairs
                }
            }
            KnockOutDrawResultData(out)
        }
    }
}

/**
 * Maps each API status to the UI state of the same name.
 */
internal fun DrawAPIModel.Status.StatusEnum.toDrawUiState() = when (this) {
    DrawAPIModel.Status.StatusEnum.LIVE -> DrawUIState.LIVE
    DrawAPIModel.Status.StatusEnum.UPCOMING -> DrawUIState.UPCOMING
    DrawAPIModel.Status.StatusEnum.FINISHED -> DrawUIState.FINISHED
}

/**
 * Each DrawTeam and DrawFakeTeam gets isEnabled set to whether its id is absent from previousDraw,
 * so a drawn team is disabled and an undrawn one enabled, even a fake team that started disabled.
 * A null previousDraw disables every such team. Pot names and order are kept.
 */
internal fun List<Pair<ComposeStringBuilder?, List<DrawBaseTeam>>>.markDrawnTeams(previousDraw: DrawResultData?) =
    arrayListOf<Pair<ComposeStringBuilder?, List<DrawBaseTeam>>>().also { out ->
        forEach { (potName, team) ->
            out += potName to team.map {
                when (it) {
                    is DrawTeam -> {
                        when (previousDraw) {
                            is GroupDrawResultData -> {
                                // For group results every team in every group counts, placeholders
                                // included.
                                it.copy(isEnabled = previousDraw.groups.any { resultGroup -> resultGroup.second.any { resultTeam -> resultTeam.id == it.id } }.not())
                            }
                            is KnockOutDrawResultData -> {
                                val knockOutCheck =
                                    previousDraw.pairs.any { resultRound -> resultRound.second.any { (first: DrawBaseTeam, second: DrawBaseTeam) -> first.id == it.id || second.id == it.id } }.not()
                                it.copy(isEnabled = knockOutCheck)
                            }
                            else -> it.copy(isEnabled = false)
                        }
                    }
                    is DrawFakeTeam -> {
                        when (previousDraw) {
                            is GroupDrawResultData -> it.copy(isEnabled = previousDraw.groups.any { group -> group.second.any { team -> team.id == it.id } }.not())
                            is KnockOutDrawResultData -> it.copy(isEnabled = previousDraw.pairs.any { resultRound -> resultRound.second.any { (first, second) -> first.id == it.id || second.id == it.id } }.not())
                            else -> it.copy(isEnabled = false)
                        }
                    }
                    else -> {
                        // Placeholders and any other team types pass through unchanged.
                        it
                    }
                }
            }
        }
    }

/**
 * Scans rounds in list order, not details order, and returns the first team entry whose pot lists
 * the id in teamIds and whose teams hold that id; null when none match.
 */
internal fun DrawAPIModel.findTeamById(teamId: String): Round.Pot.Team? =
    rounds
        ?.firstNotNullOfOrNull { round ->
            round.pots.find { teamId in it.teamIds }
                ?.teams
                ?.find { it.id == teamId }
        }

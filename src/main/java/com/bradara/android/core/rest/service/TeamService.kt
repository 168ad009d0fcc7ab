/*
 * Fetches team data from the competition, statistics and teams APIs and hands each result back as
 * an RxJava Single. The round lookups send one request per competition and merge the answers with
 * zip. loadSquad turns a raw squad response into position groups of localized, registered players
 * plus one chosen coach. loadTeam and loadTeamsForCompetitions go through the teams delegate of
 * the shared ApiClient instance. The object keeps no state of its own, and the season comes from
 * UefaCoreConfiguration.current each time a method runs.
 */
package com.bradara.android.core.rest.service

import android.app.Application
import android.content.Context

import com.bradara.android.core.api.ApiClient
import com.bradara.android.core.api.compstats.CompStatsApiFactory
import com.bradara.android.core.api.compstats.model.TeamStatistic
import com.bradara.android.core.api.competition.CompetitionApiFactory
import com.bradara.android.core.api.competition.model.TeamSquad
import com.bradara.android.core.api.rounds.model.RoundParticipants
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.extensions.toTeamDataModel
import com.bradara.android.core.component.lineup.viewmodel.CoachViewModelImpl
import com.bradara.android.core.ui.club.squad.TeamSquadDataModelImpl
import com.bradara.android.core.ui.club.squad.data.FieldPositionGroupDataModel
import com.bradara.android.core.ui.club.squad.data.FieldPositionGroupDataModelImpl
import com.bradara.android.core.ui.club.squad.data.SquadListTypeModel
import com.bradara.android.core.ui.club.squad.data.SquadPlayerDataModelImpl
import com.bradara.android.core.api.competition.model.SquadList
import com.bradara.feature.common.api.competition.models.Team
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel
import com.bradara.feature.common.datamodels.general.Language
import com.bradara.feature.common.datamodels.general.Validator
import com.bradara.feature.common.datamodels.general.getLocalized
import com.bradara.android.core.api.competition.model.FieldPositionGroup
import com.bradara.android.core.api.match.model.Coach
import com.bradara.feature.match.ui.data.legacy.TeamDataModelImpl

import io.reactivex.Single

object TeamService {

    /**
     * Returns the round participants of one team across the given competitions, always for the
     * current season.
     */
    fun getActiveRound(
        context: Context,
        teamId: String,
        competitions: List<Competition>
    ): Single<List<RoundParticipants>> {
        // Sized to the competition count because exactly one request is built per competition.
        val singles = ArrayList<Single<List<RoundParticipants>>>(competitions.size)
        for (competition in competitions) {
            val single = CompetitionApiFactory.with(context).getRoundParticipants(
                competition.competitionId,
                UefaCoreConfiguration.current.currentSeason,
                teamId
            )
            singles.add(single)
        }
        // zip keeps source order, so rounds come out grouped by competition in input
        // order. An empty competition list or any failed request makes the whole Single fail.
        return Single.zip(singles) { list: Array<Any?>? ->

            val singleMediaDatas = ArrayList<List<RoundParticipants>>(
                list!!.size
            )
            for (element in list) {
                // Each element is the List<RoundParticipants> from the matching request, passed in
                // untyped by zip.
                singleMediaDatas.add(element as List<RoundParticipants>)
            }
            // Concatenates the per-competition lists. For example, [a, b] from the first
            // competition and [c] from the second give [a, b, c].
            singleMediaDatas.flatten()
        }
    }

    /**
     * Same fan-out and merge as getActiveRound, but uses the application as context and asks for
     * rounds without a team id.
     */
    fun getAllowedCompetitionRounds(
        application: Application,
        competitions: List<Competition>
    ): Single<List<RoundParticipants>> {
        val singles = ArrayList<Single<List<RoundParticipants>>>(competitions.size)
        for (competition in competitions) {
            // Passes null where getActiveRound passes the team id.
            val single = CompetitionApiFactory.with(application).getRoundParticipants(
                competition.competitionId,
                UefaCoreConfiguration.current.currentSeason, null
            )
            singles.add(single)
        }
        // Results keep the order of the competitions, and any failed request fails the whole
        // Single.
        return Single.zip(singles) { list: Array<Any?>? ->

            val singleMediaDatas = ArrayList<List<RoundParticipants>>(
                list!!.size
            )
            for (element in list) {
                singleMediaDatas.add(element as List<RoundParticipants>)
            }
            singleMediaDatas.flatten()
        }
    }


    /**
     * Builds the squad model for one team and phase. If coaches is empty, the squad has no coach.
     */
    fun loadSquad(
        competitionId: String,
        seasonYear: String,
        teamId: String,
        phase: CompetitionPhaseModel,
        squadListTypes: List<SquadListTypeModel>
    ): Single<TeamSquadDataModelImpl?> {
        // Only the names of the list types are sent, and duplicate names collapse into one entry
        // in the set.
        val squadTypes = squadListTypes.map { squadListTypeModel: SquadListTypeModel -> squadListTypeModel.name }
            .toSet()
        // The context comes from the competition delegate of the shared ApiClient rather than from
        // a caller argument.
        val competitionDelegate = ApiClient.getInstance().competitionDelegate
        return CompetitionApiFactory.with(competitionDelegate.context).getTeamSquad(
            competitionId,
            seasonYear,
            teamId, phase.name,
            squadTypes.toSet()
        ).map { teamSquad: TeamSquad ->
            // Prefer the head coach, then an assistant coach, then any staff member
            val coach = teamSquad.coaches.firstOrNull { coach -> coach.role == Coach.Role.COACH }
                ?: teamSquad.coaches.firstOrNull { coach -> coach.role == Coach.Role.ASSISTANT_COACH }
                ?: teamSquad.coaches.lastOrNull()
            // Each field position group becomes a model or null, and filterNotNull drops the nulls
            // while keeping the server order of the groups.
            val list = teamSquad.fieldPositionGroups.map { groupedPlayer ->
                val position = when (groupedPlayer.fieldPosition) {
                    // This when has no else, so a new FieldPosition value will not compile
                    // until it is mapped here.
                    FieldPositionGroup.FieldPosition.GOALKEEPER -> FieldPositionGroupDataModel.FieldPositionModel.GOALKEEPER
                    FieldPositionGroup.FieldPosition.DEFENDER -> FieldPositionGroupDataModel.FieldPositionModel.DEFENDER
                    FieldPositionGroup.FieldPosition.MIDFIELDER -> FieldPositionGroupDataModel.FieldPositionModel.MIDFIELDER
                    FieldPositionGroup.FieldPosition.FORWARD -> FieldPositionGroupDataModel.FieldPositionModel.FORWARD
                }
                // The group title is the localized field position name, and a null here drops the
                // whole group at the check below.
                val translation =
                    Validator.buildValidEnumMap(groupedPlayer.translations.fieldPosition, Language::class.java)
                        .getLocalized()
                // Players whose squadList is null or not REGISTERED are left out. Of the rest, a
                // player with no localized first or last name is skipped by mapNotNull, so the
                // group can end up with fewer players than the server sent.
                val registeredPlayers = groupedPlayer.players
                    .filter { squadPlayer -> squadPlayer.squadList?.status == SquadList.Status.REGISTERED }
                    .mapNotNull { squadPlayer ->
                        SquadPlayerDataModelImpl(
                            id = squadPlayer.player.id,
                            lastName = Validator.buildValidEnumMap(squadPlayer.player.translations.lastName, Language::class.java).getLocalized()
                                ?: return@mapNotNull null,
                            fieldPosition = Validator.buildValidEnumMap(
                                squadPlayer.player.translations.fieldPosition,
                                Language::class.java
                            ).getLocalized(),
                            countryCode = squadPlayer.player.countryCode,
                            firstName = Validator.buildValidEnumMap(squadPlayer.player.translations.firstName, Language::class.java).getLocalized()
                                ?: return@mapNotNull null,
                            imageUrl = squadPlayer.player.imageUrl,
                            number = squadPlayer.number,
                            squadType = SquadListTypeModel.map(squadPlayer.squadList?.type)
                        )
                    }
                // A group is kept only with both a title and at least one registered player. For
                // example, a defender group whose two players are both unregistered is dropped.
                if (translation == null || registeredPlayers.isEmpty()) {
                    return@map null
                }
                FieldPositionGroupDataModelImpl(fieldPosition = position, title = translation, players = registeredPlayers)
            }.filterNotNull()

            // Reached when every group was dropped above.
            if (list.isEmpty()) {
                return@map null
            }

            // The coach chosen above may be null when the squad lists no coaches.
            TeamSquadDataModelImpl(
                coach = CoachViewModelImpl.fromCoach(coach),
                positions = list
            )
        }
    }

    /**
     * Requests a single id and keeps the last team returned, so an empty response throws and the
     * Single fails. The returned Team is a copy that carries competitionId.
     */
    fun loadTeam(teamId: String, competitionId: String): Single<Team?> {
        // Wraps the id in a one-element list for the batch lookup. If the response holds several
        // teams, only the last one is kept.
        return ApiClient.getInstance().teamsDelegate.loadTeamsWithIds(
            listOf (teamId)
        ).map { teams -> teams.last() }.map { set -> set.copy(competitionId = competitionId) }
    }

    /**
     * The statistics of the two teams in their matches against each other, over the given
     * competitions.
     */
    fun loadHeadToHead(
        context: Context,
        competitionIds: List<String>,
        homeTeam: com.bradara.android.core.component.data.TeamDataModel,
        awayTeam: com.bradara.android.core.component.data.TeamDataModel
    ): Single<List<TeamStatistic>> =
        CompStatsApiFactory.with(context).getHeadToHead(competitionIds.joinToString(","), homeTeam.id, awayTeam.id)

    /**
     * Loads the teams of several competitions in the current season and converts them to team data
     * models.
     */
    fun loadTeamsForCompetitions(
        competitionIds: List<String>
    ): Single<List<TeamDataModelImpl>> {
        // Builds one loadTeams request per competition id with the fixed arguments 500 and 0, and
        // zips them so the lists arrive in the order of the ids.
        return Single.zip(competitionIds.map { competitionId ->
            ApiClient.getInstance().teamsDelegate.loadTeams(500, competitionId, 0, UefaCoreConfiguration.current.currentSeason)
        }) { teams ->
            teams.fold(mutableListOf<Team>()) { agg, list ->
                list as List<Team>
                // Teams are appended without removing duplicates, so a team that appears in two
                // competitions shows up twice.
                agg.apply { addAll(list) }
            }
        }.map {
            // Teams for which toTeamDataModel returns null are left out of the result.
            it.mapNotNull { it.toTeamDataModel() }
        }
    }
}

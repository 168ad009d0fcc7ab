/*
 * Builds player-screen data as RxJava streams from several sources. Player details come either
 * from an already loaded team-player model or from the competition repository. The team-player
 * path takes the shirt number from an optional squad list and, for national-team players, swaps in
 * the team loaded under the player's teamName. Match stats are wrapped in ApiResponse so that
 * failures arrive as values. Season stats are fetched one competition and phase at a time and
 * grouped into a map keyed by competition id.
 */
package com.bradara.android.core.ui.player

import android.content.Context
import com.bradara.android.core.api.competition.CompetitionRepository
import com.bradara.android.core.component.data.PlayerDataModel
import com.bradara.android.core.component.data.TeamPlayerModel
import com.bradara.android.core.rest.service.StatsService
import com.bradara.android.core.rest.service.TeamService
import com.bradara.android.core.ui.club.squad.TeamSquadDataModel
import com.bradara.android.core.ui.club.squad.data.FieldPositionGroupDataModel
import com.bradara.android.core.ui.club.squad.data.SquadPlayerDataModel
import com.bradara.android.core.ui.player.seasonstats.PlayerSeasonPhaseStatistics
import com.bradara.android.core.ui.playerclubstats.ApiResponse
import com.bradara.feature.common.datamodels.general.TeamDataModel
import com.bradara.feature.common.datamodels.general.getLocalized
import com.bradara.feature.common.datamodels.general.getLocalizedStringMap
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function

internal object PlayerStatsService {

  // Player Details

  internal fun getPlayerDetails(
    teamPlayerModel: TeamPlayerModel,
    squadData: TeamSquadDataModel?,
    season: String?
  ): Single<PlayerDetailsModel> {
    val playerDataModel: PlayerDataModel = teamPlayerModel.getPlayerDataModel()
    val teamDataModel: TeamDataModel = teamPlayerModel.getTeamDataModel()

    // Set only when the field position has a name, as the last name or an empty string if that is
    // null. It is passed as last name below.
    val lastName = if (playerDataModel.fieldPosition?.name != null) {
      playerDataModel.lastName ?: ""
    } else null

    // Shirt number found in the squad, if any; it takes precedence over the number on the player
    // model when the details are built below.
    var shirtNumber = null as Int?
    val squadGroups = squadData?.fieldPositionGroups
    if (squadGroups != null) {
      val groupsFlattened: ArrayList<SquadPlayerDataModel> = ArrayList()
      for (group: FieldPositionGroupDataModel in squadGroups) {
        groupsFlattened.addAll(group.players)
      }
      // All position groups are searched as one list, so if the same player id appears in two
      // groups the earlier group's entry wins; with no squad data or no match the number stays
      // null.
      val player = groupsFlattened.firstOrNull { it.id == playerDataModel.id }
      if (player != null) {
        shirtNumber = player.shirtNumber
      }
    }

    // The id, international name, display name and competition id fall back to empty strings when
    // null, and age is always null on this path.
    var playerDetails = PlayerDetailsModel(id = playerDataModel.id.orEmpty(),
                                           internationalName = playerDataModel.internationalName.orEmpty(),
                                           displayName = playerDataModel.displayName.orEmpty(),
                                           firstName = playerDataModel.firstName,
                                           lastName = lastName,
                                           imageUrl = playerDataModel.photoUrl,
                                           clubId = teamDataModel.id,
                                           clubName = teamDataModel.displayName,
                                           clubLogoUrlSmall = teamDataModel.logoUrl,
                                           clubLogoUrlMedium = teamDataModel.mediumLogoUrl,
                                           clubLogoUrlLarge = teamDataModel.bigLogoUrl,
                                           country = playerDataModel.countryCode,
                                           countryCode = playerDataModel.countryCode,
                                           fieldPosition = playerDataModel.fieldPosition,
                                           position = playerDataModel.positionLabel,
                                           age = null,
                                           jerseyNumber = shirtNumber ?: playerDataModel.shirtNumber,
                                           competitionId = teamDataModel.competitionId.orEmpty(),
                                           isNationalTeam = teamDataModel.isNationalTeam)
    // For a national team with a teamName, the club fields are overwritten with the team loaded by
    // that name in the same competition, and the return inside let leaves the function with that
    // Single; a failure from loadTeam reaches the subscriber as an error, with no fallback to the
    // unmerged details.
    if (teamDataModel.isNationalTeam && playerDataModel.teamName != null) {
      playerDataModel.teamName?.let { teamName ->
        return TeamService.loadTeam(teamName, playerDetails.competitionId).map { team ->
          playerDetails.copy(clubId = team.id,
                             clubName = team.displayName,
                             clubLogoUrlSmall = team.logoUrl,
                             clubLogoUrlMedium = team.mediumLogoUrl,
                             clubLogoUrlLarge = team.bigLogoUrl)
        }
      }
    }

    // Reached for non-national teams, or national teams whose player has no teamName, and emits
    // the details as built.
    return Single.just(playerDetails)
  }

  /**
   * The player's header on the player screen: the player and the team the competition lists them
   * in for the season.
   */
  internal fun loadTeamPlayerHeader(
    context: Context,
    competitionId: String,
    season: String,
    playerId: String
  ): Single<PlayerDetailsModel> =
    CompetitionRepository.loadTeamPlayer(context, competitionId, season, playerId).map { teamPlayer ->
      val player = teamPlayer.player
      val team = teamPlayer.team
      // The display name falls back to the international name when there is no localized
      // translation, the jersey number is always null here, and isNationalTeam follows the team's
      // national type flag.
      PlayerDetailsModel(id = player.id,
                         internationalName = player.internationalName,
                         displayName = player.getNameTranslations().getLocalized() ?: player.internationalName,
                         firstName = player.translations.firstName.getLocalizedStringMap(),
                         lastName = player.getLocalizedLastName(),
                         imageUrl = player.imageUrl,
                         clubId = team.id,
                         clubName = team.displayName,
                         clubLogoUrlSmall = team.logoUrl,
                         clubLogoUrlMedium = team.mediumLogoUrl,
                         clubLogoUrlLarge = team.bigLogoUrl,
                         country = player.translations.countryName.getLocalizedStringMap(),
                         countryCode = player.countryCode,
                         fieldPosition = player.fieldPosition,
                         position = player.getFieldPositionTranslations().getLocalized(),
                         age = player.age,
                         jerseyNumber = null,
                         competitionId = competitionId,
                         isNationalTeam = team.typeIsNational)
    }

  /**
   * onErrorReturn turns a failure into ApiResponse.error, so subscribers get success and failure
   * alike as values instead of an error signal.
   */
  internal fun loadPlayerMatchStats(context: Context?, matchId: String,
                                    playerId: String) =
    StatsService.PlayerStats.loadMatchStats(context, matchId, playerId).map { stats ->
      ApiResponse.success(stats)
    }.onErrorReturn { error ->
      ApiResponse.error(error)
    }

  internal fun loadPlayerSeasonStats(context: Context,
                                     competitionIds: List<String>,
                                     phases: List<String>,
                                     seasonYear: String,
                                     playerId: String,
                                     types: List<String>): Single<Map<String, List<PlayerSeasonPhaseStatistics>>> {
    // concatMap keeps every call sequential and in list order, so for competitionIds [a, b] and
    // phases [p1, p2] the loads run a/p1, a/p2, b/p1, b/p2 and give a map {a=..., b=...}. Each
    // competition's results are gathered into one list with nulls dropped; a duplicate competition
    // id keeps the later list, and empty competitionIds give an empty map.
    return Observable.fromIterable(competitionIds).concatMap(
        Function() { competitionId: String ->
          return@Function Observable.fromIterable(
              phases).concatMap(
              Function() { phase: String ->
                return@Function StatsService.PlayerStats.loadSeasonStats(
                    context, competitionId, phase, playerId, seasonYear, types)
              }).toList().map { stats ->
                stats.filterNotNull()
              }.onErrorReturn {
                // A failing phase stops the phases after it and discards what was already loaded
                // for that competition, which then maps to an empty list instead of failing the
                // whole map.
                emptyList()
              }.map { stats ->
                Pair(competitionId, stats)
              }.toObservable()
        }).toMap(
        { it.first }, { it.second })
  }
}

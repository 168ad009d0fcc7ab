/*
 * Builds and holds the parcelable standings table of one competition group. fromGroupStandings
 * turns each API standings item into a StandingsTeamRowDataModel, skips teams without a localized
 * name and attaches a logo loader to each row. It then sorts the rows by rank, derives the live
 * flag and takes the group's ids and names from GroupDataModelImpl. The class exposes its fields
 * under the IGroupStandingsDataModel names through getters, and its hand-written equals and
 * hashCode compare the same ten fields.
 */
package com.bradara.android.core.component.data.standings

import android.os.Parcelable
import com.bradara.feature.common.datamodels.clublogo.ClubLogoDataBuilder
import com.bradara.feature.common.datamodels.general.BaseTeaser
import com.bradara.feature.common.datamodels.general.Language
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.common.datamodels.general.Validator
import com.bradara.feature.common.datamodels.standings.GroupStandingsDataModelConfig
import com.bradara.feature.common.datamodels.standings.LeagueDataModel
import com.bradara.android.core.helper.TeamLogoLoader
import com.bradara.feature.match.api.model.Group
import com.bradara.feature.match.ui.data.legacy.GroupDataModelImpl
import com.bradara.feature.standings.compose.all.model.IGroupStandingsDataModel
import com.bradara.feature.standings.compose.all.model.StandingsTeamRowDataModel
import com.bradara.feature.standings.compose.all.model.StandingsTeamStatsDataModel
import com.bradara.feature.standings.data.model.GroupStandingsWithFormGuide
import kotlinx.parcelize.Parcelize

@Parcelize
data class IGroupStandingsDataModelImpl(
    override val isLive: Boolean,
    val groupCompetitionId: String,
    override val groupId: String,
    val roundId: String?,
    val groupInternationalName: String,
    val groupDisplayName: String,
    val groupShortName: String,
    val standings: ArrayList<StandingsTeamRowDataModel>,
    val league: LeagueDataModel?,
    override val config: GroupStandingsDataModelConfig,
    val competitionPhase: Group.Phase?,
    override val seasonYear: String?,
) : BaseTeaser(), IGroupStandingsDataModel, Parcelable {

    /**
     * The interface names do not match the field names: lastMatches returns the whole standings
     * list, not a form guide.
     */
    override val lastMatches: ArrayList<StandingsTeamRowDataModel> get() = standings

    override val leagueData: LeagueDataModel? get() = league

    /**
     * groupName returns roundId, so it is null whenever the round id is.
     */
    override val groupName: String? get() = roundId

    /**
     * competitionName is the group's short name, stageId is its display name and groupTitle is its
     * international name.
     */
    override val competitionId: String get() = groupCompetitionId

    override val competitionName: String get() = groupShortName

    override val stageId: String get() = groupDisplayName

    override val groupTitle: String get() = groupInternationalName

    override val phase: Group.Phase? get() = competitionPhase

    // competitionPhase and seasonYear are not part of equality
    override fun equals(other: Any?): Boolean {
        // Instances that differ only in competitionPhase or seasonYear compare equal, so hashCode
        // must use exactly the fields checked here and no others.
        if (this === other) return true
        // The class comparison rejects null and other types before the cast below.
        if (javaClass != other?.javaClass) return false

        other as IGroupStandingsDataModelImpl

        if (isLive != other.isLive) return false
        if (groupCompetitionId != other.groupCompetitionId) return false
        if (groupId != other.groupId) return false
        if (roundId != other.roundId) return false
        if (groupInternationalName != other.groupInternationalName) return false
        if (groupDisplayName != other.groupDisplayName) return false
        if (groupShortName != other.groupShortName) return false
        if (standings != other.standings) return false
        if (league != other.league) return false
        if (config != other.config) return false

        return true
    }

    /**
     * Combines the same ten fields as equals with the usual 31 multiplier, and a null field
     * contributes 0, so equal objects always hash equally.
     */
    override fun hashCode(): Int {
        var result = isLive.hashCode()
        result = 31 * result + groupCompetitionId.hashCode()
        result = 31 * result + groupId.hashCode()
        result = 31 * result + (roundId?.hashCode() ?: 0)
        result = 31 * result + groupInternationalName.hashCode()
        result = 31 * result + groupDisplayName.hashCode()
        result = 31 * result + groupShortName.hashCode()
        result = 31 * result + standings.hashCode()
        result = 31 * result + (league?.hashCode() ?: 0)
        result = 31 * result + config.hashCode()
        return result
    }

    companion object {
        /**
         * Returns null instead of a model when nothing usable remains. imageUrlBuilder is called
         * once per row with the competition id, the localized short name and the phase name.
         */
        fun fromGroupStandings(
            groupStandings: GroupStandingsWithFormGuide,
            config: GroupStandingsDataModelConfig,
            groupCompetitionId: String? = null,
            imageUrlBuilder: (String?, String?, String?) -> String?,
        ): IGroupStandingsDataModelImpl? {
            val group = groupStandings.group
            val standings: List<StandingsTeamRowDataModel> = groupStandings.items.mapNotNull team@{ standingsItem ->
                val competitionId = groupCompetitionId ?: group.competitionId
                val shortName = LanguageHelper.getLocalizedStringMap(group.translations.shortName)
                val shortPhaseName = group.phase?.name
                val longName = groupCompetitionId ?: group.competitionId
                val longPhaseName = group.phase?.name
                val imageUrl = imageUrlBuilder(longName, shortName, longPhaseName)

                val standingItem = standingsItem.standingItem
                val teamRow = standingItem.team
                val teamName = LanguageHelper.getLocalized(teamRow.nameTranslations)
                // A team whose localized name is null or empty yields no row, so the table can end
                // up shorter than the API list, or empty.
                val isValid = teamName?.isNotEmpty() == true
                if (!isValid) return@team null

                // Missing qualified or live flags count as false.
                val showQualification = standingItem.qualified ?: false
                val hasLiveScore = standingItem.isLive ?: false
                val favTeamIndicator = config.favTeamIndicator
                // A team is marked as favourite when its id is in the config's list; an empty list
                // marks no team.
                val isFavorite = config.favouriteTeamIds.contains(teamRow.id)
                val displayRanking = config.displayRanking
                val teamId = teamRow.id
                val standingsRank = standingItem.rank
                // Each missing stat is shown as the string "0", so these fields never hold null;
                // for example won = 3 becomes "3" and won = null becomes "0".
                val teamStandingDetails = StandingsTeamStatsDataModel(
                    win = standingItem.won?.toString() ?: "0",
                    played = standingItem.played?.toString() ?: "0",
                    draw = standingItem.drawn?.toString() ?: "0",
                    loose = standingItem.lost?.toString() ?: "0",
                    goalsFor = standingItem.goalsFor?.toString() ?: "0",
                    goalsAgainst = standingItem.goalsAgainst?.toString() ?: "0",
                    goalDifference = standingItem.goalDifference?.toString() ?: "0",
                    points = standingItem.points?.toString() ?: "0"
                )
                // The URL from imageUrlBuilder is passed along with the team's three logo URLs and
                // its country code.
                val clubLogoDataModel = ClubLogoDataBuilder.buildDataModel(
                    teamRow.bigLogoUrl,
                    teamRow.mediumLogoUrl,
                    teamRow.logoUrl,
                    teamRow.countryCode,
                    imageUrl
                )
                val fifaShortCountryName = teamRow.countryCode
                val isPlaceHolder = teamRow.isPlaceholder
                // Without a form guide the row gets three null entries, which keeps three form
                // slots to render.
                val teamFormGuide = standingsItem.teamFormGuideModel?.matches
                    ?: listOf(null, null, null)

                val liveScore = standingsItem.liveScore
                val teamStandingDataModelImpl = StandingsTeamRowDataModel(
                    isQualified = showQualification,
                    isPlaying = hasLiveScore,
                    favouriteTeamIndicatiorRes = favTeamIndicator,
                    isFavouriteTeam = isFavorite,
                    displayRank = displayRanking,
                    teamName = teamName,
                    teamId = teamId,
                    competitionId = competitionId,
                    rank = standingsRank,
                    clubLogoData = clubLogoDataModel,
                    countryCode = fifaShortCountryName,
                    standingStats = teamStandingDetails,
                    isPlaceHolder = isPlaceHolder,
                    lastMatches = teamFormGuide,
                    liveScore = liveScore
                )

                // The loader is attached after the row is built, from the row's club logo. MEDIUM
                // size is applied only when it is non-null.
                teamStandingDataModelImpl.imageLoader = TeamLogoLoader.load(
                    teamStandingDataModelImpl.toHolder(),
                    competitionId
                ).apply { TeamLogoLoader.Size.MEDIUM?.let { size = it } }

                teamStandingDataModelImpl
            }

            // Rows are sorted by ascending rank after filtering, and sortedBy is stable, so rows
            // with equal ranks keep their API order. The copy into an ArrayList matches the field
            // type.
            val standingsDataModel = ArrayList(standings.sortedBy { it.rank })
            // The group is live when the API says so or, failing that, when any kept row is
            // playing. For example, groupStandings.isLive false with one row whose isLive is true
            // gives true.
            val isLive = if (groupStandings.isLive) {
                true
            } else {
                standingsDataModel.any { standing -> standing.isPlaying }
            }

            // The group's ids, names, phase and season come from this model rather than from the
            // API group directly; a null result makes the method return null.
            val groupDataModel = GroupDataModelImpl.fromGroup(group, LanguageHelper.getLocale())
            // A group without a league gives a null league, and a league with no localized name
            // gets an empty name.
            val leagueDataModel = group.league?.let { league ->
                LeagueDataModel(
                    id = league.id,
                    name = LanguageHelper.getLocalized(
                        Validator.buildValidEnumMap(
                            league.translations.name,
                            Language::class.java
                        )
                    ) ?: ""
                )
            }

            // The model's competitionId comes from groupDataModel, not from the groupCompetitionId
            // argument, which only affects the rows.
            val competitionId = groupDataModel?.competitionId
            return if (standings.isNotEmpty() && groupDataModel != null && competitionId != null) {
                // The arguments are positional, so they must follow the constructor's field order.
                IGroupStandingsDataModelImpl(
                    isLive,
                    competitionId,
                    groupDataModel.id,
                    groupDataModel.roundId,
                    groupDataModel.internationalName,
                    groupDataModel.displayName,
                    groupDataModel.displayShortName,
                    standingsDataModel,
                    leagueDataModel,
                    config,
                    groupDataModel.phase,
                    groupDataModel.seasonYear
                )
            } else null
        }
    }
}

package com.bradara.feature.homefeed.data.legacy.teasers

import android.os.Parcelable
import com.bradara.android.core.component.data.TeamDataModel
import kotlinx.parcelize.Parcelize

/**
 * What a match group detail screen needs of one team: its id and name, and what a team logo
 * loader needs (competition, country, national flag and the logo in each size).
 */
@Parcelize
data class TeamDetailArgs(
    val teamId: String,
    val teamName: String,
    val competitionId: String?,
    val countryCode: String?,
    val isNationalTeam: Boolean,
    val logoUrl: String?,
    val logoUrlSmall: String?,
    val logoUrlMedium: String?,
    val logoUrlLarge: String?,
) : Parcelable

/**
 * The team of a match model; the plain logo is also the small one.
 */
fun TeamDataModel.toTeamDetailArgs() = TeamDetailArgs(
    teamId = id,
    teamName = displayName,
    competitionId = competitionId,
    countryCode = countryCode,
    isNationalTeam = isNationalTeam,
    logoUrl = logoUrl,
    logoUrlSmall = logoUrl,
    logoUrlMedium = mediumLogoUrl,
    logoUrlLarge = bigLogoUrl,
)

/**
 * The team of a home feed teaser; a teaser without a team id gives an empty id.
 */
fun TeamTeaser.toTeamDetailArgs() = TeamDetailArgs(
    teamId = teamId.orEmpty(),
    teamName = displayName,
    competitionId = teamCompetitionId,
    countryCode = teamCountryCode,
    isNationalTeam = teamTypeIsNational,
    logoUrl = teamLogoUrl,
    logoUrlSmall = teamLogoUrl,
    logoUrlMedium = teamMediumLogoUrl,
    logoUrlLarge = teamBigLogoUrl,
)

/**
 * The team of a head-to-head teaser, as the competition API sends it.
 */
fun com.bradara.feature.common.api.competition.models.Team.toTeamDetailArgs() = TeamDetailArgs(
    teamId = id,
    teamName = displayName,
    competitionId = competitionId,
    countryCode = countryCode,
    isNationalTeam = typeIsNational,
    logoUrl = logoUrl,
    logoUrlSmall = logoUrl,
    logoUrlMedium = mediumLogoUrl,
    logoUrlLarge = bigLogoUrl,
)

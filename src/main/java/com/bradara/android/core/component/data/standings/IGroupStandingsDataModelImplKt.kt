package com.bradara.android.core.component.data.standings

import com.bradara.android.core.component.ui.imageloader.TeamLogoHolder
import com.bradara.feature.standings.compose.all.model.GroupStandingUIModel
import com.bradara.feature.standings.compose.all.model.StandingsTeamRowDataModel

/**
 * Copies standings into a new ArrayList because the data model requires one. All other fields pass
 * through unchanged.
 */
fun GroupStandingUIModel.toDataModel(): IGroupStandingsDataModelImpl {
    return IGroupStandingsDataModelImpl(
        isLive = isLive,
        standings = ArrayList(standings),
        league = league,
        roundId = roundId,
        groupId = groupId,
        groupDisplayName = groupDisplayName,
        seasonYear = seasonYear,
        competitionPhase = competitionPhase,
        groupInternationalName = groupInternationalName,
        groupShortName = groupShortName,
        groupCompetitionId = groupCompetitionId,
        config = config,
    )
}

/**
 * The row's club logo, in its three sizes, and country code, for loading it with TeamLogoLoader.
 */
fun StandingsTeamRowDataModel.toHolder(): TeamLogoHolder {
    val urls = clubLogoData.originalUrls
    val code = countryCode
    return object : TeamLogoHolder {
        override val countryCode: String? = code
        override val logoUrl: String? = urls.small
        override val mediumLogoUrl: String? = urls.medium
        override val bigLogoUrl: String? = urls.large
    }
}

/*
 * Describes one standings page: its title, logo resource, competition id, leagues, group tables
 * and an optional phase subtitle.
 */
package com.bradara.feature.standings.compose.all.model

import com.bradara.feature.common.datamodels.standings.LeagueDataModel

data class AllStandingsPageDataModel(
    val pageTitle: String,
    val pageLogoResId: Int,
    val competitionId: String?,
    val leagues: List<LeagueDataModel>,
    val data: List<GroupStandingUIModel>,
    val phaseSubtitle: String?
) {
    /**
     * Shorter form for callers without logo, leagues or subtitle; it fills these with -1, an empty
     * list and null.
     */
    constructor(pageTitle: String,
                competitionId: String?,
                data: List<GroupStandingUIModel>) :
            this(pageTitle,
                -1,
                competitionId,
                emptyList(),
                data,
                null)
}

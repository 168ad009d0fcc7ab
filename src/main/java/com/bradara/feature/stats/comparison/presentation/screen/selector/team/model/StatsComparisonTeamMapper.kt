package com.bradara.feature.stats.comparison.presentation.screen.selector.team.model

import com.bradara.feature.common.datamodels.general.getLocalizedStringMap
import com.bradara.feature.stats.comparison.components.model.StatsComparisonItemUiModel
import com.bradara.feature.stats.comparison.data.model.StatsComparisonTeamDataModel
import javax.inject.Inject

/**
 * Turns the teams of the comparison data into the selector's team items.
 */
class StatsComparisonTeamMapper @Inject constructor() {

    /**
     * The country name is taken in the app's language.
     */
    fun StatsComparisonTeamDataModel.asTeamUiModel() = StatsComparisonItemUiModel.TypeTeam.Team(
        teamLogoUrl = logoUrl,
        teamId = id,
        name = name,
        country = displayCountryNameMap.getLocalizedStringMap(),
        isNational = isNational,
    )
}

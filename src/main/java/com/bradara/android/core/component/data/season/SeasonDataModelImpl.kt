package com.bradara.android.core.component.data.season

import com.bradara.android.core.api.competition.model.Season
import com.bradara.feature.common.api.competition.models.SeasonStatus

class SeasonDataModelImpl(
    override val competitionId: String,
    override val seasonYear: String,
    override val status: SeasonStatusModel?,
) : SeasonDataModel {

    companion object {
        /**
         * Returns null for an empty year or an UNKNOWN status, so callers only receive seasons
         * with a usable status.
         */
        fun fromSeason(season: Season): SeasonDataModelImpl? {
            val status = when (season.status) {
                SeasonStatus.ACTIVE -> SeasonStatusModel.ACTIVE
                // Inactive seasons are exposed as HISTORICAL.
                SeasonStatus.INACTIVE -> SeasonStatusModel.HISTORICAL
                SeasonStatus.FUTURE -> SeasonStatusModel.FUTURE
                SeasonStatus.UNKNOWN -> null // don't use a season without a valid status
            }

            return if (season.year.isNotEmpty() && status != null) {
                SeasonDataModelImpl(
                    competitionId = season.competitionId.toString(),
                    seasonYear = season.year,
                    status = status,
                )
            } else {
                null
            }
        }
    }
}

/*
 * Converts an API season into a season data model, mapping its status onto SeasonStatusModel and
 * rejecting seasons that cannot be shown.
 */
package com.bradara.android.core.component.data.season

import com.bradara.android.core.api.competition.model.Season

class SeasonDataModelImpl(
    override val competitionId: String,
    override val seasonYear: String,
    override val status: SeasonStatusModel?,
) : SeasonDataModel {

    companion object {
        fun fromSeason(season: Season): SeasonDataModelImpl? {
            val status = when (season.status) {
                Season.Status.ACTIVE -> SeasonStatusModel.ACTIVE
                Season.Status.INACTIVE -> SeasonStatusModel.HISTORICAL
                Season.Status.FUTURE -> SeasonStatusModel.FUTURE
                Season.Status.UNKNOWN -> null // don't use a season without a valid status
            }

            // A season is kept only when its year is non-empty and its status is known; for
            // example an INACTIVE season with year "2020" becomes a HISTORICAL model, while any
            // UNKNOWN season gives null. The competition id is turned into a string.
            return if (season.seasonYear.isNotEmpty() && status != null) {
                SeasonDataModelImpl(
                    competitionId = season.competitionId.toString(),
                    seasonYear = season.seasonYear,
                    status = status,
                )
            } else {
                null
            }
        }
    }
}

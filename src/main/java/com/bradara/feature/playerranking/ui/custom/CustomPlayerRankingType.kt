/*
 * Describes a custom player ranking as one of four Parcelable variants, each pairing a season year
 * and competition code with its own filter.
 */
package com.bradara.feature.playerranking.ui.custom

import android.os.Parcelable
import com.bradara.feature.common.datamodels.player.PlayerFieldPosition
import kotlinx.parcelize.Parcelize

/**
 * Each variant overrides both open properties and passes them up, so code holding the base type
 * reads season and competition without checking the variant.
 */
sealed class CustomPlayerRankingType(
    open val seasonYear: String,
    open val competitionCode: String,
) : Parcelable {

    @Parcelize
    data class FieldPosition(
        override val seasonYear: String,
        override val competitionCode: String,
        val fieldPosition: PlayerFieldPosition,
    ) : CustomPlayerRankingType(seasonYear, competitionCode)

    /**
     * Holds only a country code, while Country also keeps a name.
     */
    @Parcelize
    data class League(
        override val seasonYear: String,
        override val competitionCode: String,
        val countryCode: String,
    ) : CustomPlayerRankingType(seasonYear, competitionCode)

    @Parcelize
    data class Country(
        override val seasonYear: String,
        override val competitionCode: String,
        val countryCode: String,
        val countryName: String,
    ) : CustomPlayerRankingType(seasonYear, competitionCode)

    /**
     * Keeps the team id alongside a display name.
     */
    @Parcelize
    data class Team(
        override val seasonYear: String,
        override val competitionCode: String,
        val teamId: String,
        val teamDisplayName: String,
    ) : CustomPlayerRankingType(seasonYear, competitionCode)
}

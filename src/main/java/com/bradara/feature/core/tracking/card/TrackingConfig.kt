package com.bradara.feature.core.tracking.card

import com.bradara.feature.common.datamodels.general.CoreContent

/**
 * The competition and season values that tracked screens and cards are named with.
 */
interface TrackingConfig {
    fun competitionTrackingName(competitionId: String?): String?

    fun competitionTrackingCode(competitionId: String?): String?

    /**
     * The tracking name of the competition whose theme a mixed-competition screen of
     * [contentType] shows.
     */
    fun mixedCompetitionsTrackingName(contentType: CoreContent.Type?): String?

    fun seasonName(competitionId: String?): String

    /**
     * The name a screen of the competition is tracked under.
     */
    fun resolveCompetitionName(competitionId: String?): String? = competitionTrackingName(competitionId)

    /**
     * The brand a card of the competition with id [brand] is tracked under: its tracking code,
     * else the id itself.
     */
    fun formatBrand(brand: String): String = competitionTrackingCode(brand) ?: brand
}

/*
 * A value holder that ties a competition id and phase to stats carousel data, with a fixed season
 * value. Its equality, hash and text form are written by hand over all four values.
 */
package com.bradara.feature.stats.common.models

import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel

class TopPerformersCardModel(
    val competitionId: String,
    val phase: CompetitionPhaseModel,
    val statsCarouselItemData: StatsCarouselItemData
) {
    /**
     * Every instance has the same season, so it never makes two instances unequal, though it still
     * takes part in the hash and the text form.
     */
    val season = "current"

    /**
     * This folds the fields in the same order as equals compares them, using multiplier 31. A
     * field added to one of the two methods must be added to the other, or equal objects could get
     * different hashes.
     */
    override fun hashCode(): Int {
        var result = competitionId.hashCode()
        result = 31 * result + phase.hashCode()
        result = 31 * result + season.hashCode()
        result = 31 * result + statsCarouselItemData.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TopPerformersCardModel) return false
        return competitionId == other.competitionId
            && phase == other.phase
            && season == other.season
            && statsCarouselItemData == other.statsCarouselItemData
    }

    override fun toString(): String = "TopPerformersCardModel(" +
        "competitionId=$competitionId, " +
        "phase=$phase, " +
        "season=$season, " +
        "statsCarouselItemData=$statsCarouselItemData" +
        ")"
}

package com.bradara.feature.common.api.competition.models

import com.bradara.feature.common.datamodels.general.Round
import com.squareup.moshi.JsonClass

/**
 * A competition season's structure as the competition API sends it: the competition and its
 * rounds.
 */
@JsonClass(generateAdapter = true)
data class CompetitionStructure(
    val competition: CompetitionReference,
    val rounds: List<Round>? = null,
) {
    /**
     * The competition a structure belongs to, by id.
     */
    @JsonClass(generateAdapter = true)
    data class CompetitionReference(
        val id: String,
    )
}

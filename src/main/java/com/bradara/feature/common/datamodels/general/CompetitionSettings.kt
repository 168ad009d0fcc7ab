package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The settings of one competition: its identity, menu, the settings of each content (feature) and
 * the advertisement.
 */
@JsonClass(generateAdapter = true)
data class CompetitionSettings(
    val configuration: CompetitionConfiguration,
    val menu: Menu? = null,
    @Json(name = "features")
    val content: List<Content> = emptyList(),
    val advertisement: Advertisement? = null,
    val linkMapping: List<LinkMappingItem>? = null,
) {
    /**
     * The first valid settings of [type]; null when the competition has none.
     */
    fun getContentByType(type: CoreContent.Type?): Content? =
        type?.let { wanted -> content.firstOrNull { it.type == wanted && it.isValid() } }
}

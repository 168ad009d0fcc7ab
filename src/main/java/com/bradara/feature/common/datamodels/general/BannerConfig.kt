/*
 * Holds banner ad settings parsed from JSON and picks an ad unit id format by phase. Validity
 * rests only on a non-empty adUnitIdFormat, and the article list is filtered through Validator on
 * each read.
 */
package com.bradara.feature.common.datamodels.general

import com.bradara.android.core.api.settings.model.ArticleBannerConfig
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class BannerConfig(
    val adUnitIdFormat: String? = null,
    val adUnitIdFormatByPhase: Map<String, String>? = null,
    internal val articleConfig: List<ArticleBannerConfig>? = null,
    val contextMapping: Map<CoreContent.Type, String>? = null,
) : Validatable {
    public fun getArticleConfig(): List<ArticleBannerConfig> {
        return Validator.buildValidList(articleConfig)
    }

    public override fun isValid(): Boolean {
        return Validator.nonEmpty(adUnitIdFormat)
    }

    public fun getAdUnitIdFormat(phase: String? = null): String? {
        val fallback = adUnitIdFormatByPhase?.get("defaultPhase")
        // For example, "QUALIFYING" reads the key "qualifying"; a null or other phase, or a
        // missing key, uses the "defaultPhase" entry.
        return when (phase) {
            "TOURNAMENT", "QUALIFYING", "PREQUALIFYING" ->
                adUnitIdFormatByPhase?.get(phase.lowercase()) ?: fallback
            else -> fallback
        }
    }
}

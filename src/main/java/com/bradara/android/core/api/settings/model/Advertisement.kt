/*
 * Holds advertising settings read from JSON. sponsors and bannerConfig are internal and are
 * exposed through getters that pass them through Validator.validOrNull and
 * Validator.buildValidMap.
 */
package com.bradara.android.core.api.settings.model

import com.squareup.moshi.JsonClass
import com.bradara.android.core.api.validation.Validator

@JsonClass(generateAdapter = true)
data class Advertisement(
    val competitionTrackingName: String,
    val competitionTrackingCode: String,
    val mixedCompetitionsTrackingName: String? = null,
    internal val sponsors: Map<String, Sponsor>,
    internal val bannerConfig: BannerConfig?
) {
    fun getBannerConfig(): BannerConfig? = Validator.validOrNull(bannerConfig)

    fun getSponsors(): Map<String, Sponsor> = Validator.buildValidMap(sponsors)
}

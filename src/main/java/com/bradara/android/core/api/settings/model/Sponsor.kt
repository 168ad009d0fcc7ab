/*
 * Sponsor settings model whose string fields default to empty and other fields to null, so Moshi
 * can build it from sparse JSON. The banner and presented-by accessors return nested configs only
 * when they pass validation, and the sponsor itself counts as valid only when its trackingName
 * passes Validator.nonEmpty.
 */
package com.bradara.android.core.api.settings.model

import com.squareup.moshi.JsonClass
import com.bradara.android.core.api.validation.Validatable
import com.bradara.android.core.api.validation.Validator

@JsonClass(generateAdapter = true)
data class Sponsor(
    val eidosSponsorName: String = "",
    val trackingName: String = "",
    val imageUrl: String? = null,
    val banner: SponsorBannerConfig? = null,
    val presentedBy: PresentedByConfig? = null,
    val restrictedCountries: List<String>? = null,
    val allowedCountries: List<String>? = null,

    internal val bannerConfig: SponsorBannerConfig? = null,
    internal val presentedByConfig: PresentedByConfig? = null
) : Validatable {
    // Valid banner config taken from [banner], or null
    fun getBannerConfig(): SponsorBannerConfig? = Validator.validOrNull(banner)

    // Valid presented-by config taken from [presentedBy], or null
    fun getPresentedByConfig(): PresentedByConfig? = Validator.validOrNull(presentedBy)

    override fun isValid(): Boolean = Validator.nonEmpty(trackingName)
}

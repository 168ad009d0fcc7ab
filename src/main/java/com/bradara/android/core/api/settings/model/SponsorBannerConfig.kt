/*
 * Ad banner settings that count as valid only when both the ad unit id and the first targeting
 * position pass Validator.nonEmpty.
 */
package com.bradara.android.core.api.settings.model

import com.squareup.moshi.JsonClass
import com.bradara.android.core.api.validation.Validatable
import com.bradara.android.core.api.validation.Validator

@JsonClass(generateAdapter = true)
data class SponsorBannerConfig(
    val adUnitId: String? = null,
    val firstBannerTargetingPos: String? = null
) : Validatable {
    override fun isValid(): Boolean = Validator.nonEmpty(adUnitId) && Validator.nonEmpty(firstBannerTargetingPos)
}

/*
 * Builds a sponsor's banner model by filling the {language} and {adUnitId} placeholders of an ad
 * unit id format. from returns null unless the sponsor's banner config supplies both an ad unit id
 * and a first-banner targeting position.
 */
package com.bradara.feature.common.datamodels.general

import com.bradara.android.core.api.settings.model.Sponsor
import com.bradara.android.core.api.settings.model.SponsorBannerConfig

public data class BannerConfigDataModelImpl(
    override val trackingName: String,
    override val adUnitId: String,
    override val firstbannerTargetingPos: String,
    override val context: String?,
) : BannerConfigDataModel {
    public companion object {
        public const val LANGUAGE: String = "{language}"
        public const val AD_UNIT_ID: String = "{adUnitId}"

        public fun from(sponsor: Sponsor, adUnitIdFormat: String, context: String?): BannerConfigDataModel? {
            val trackingName: String = sponsor.trackingName
            val bannerConfig: SponsorBannerConfig? = sponsor.bannerConfig
            val adUnitId: String? = languageBannerId(adUnitIdFormat, bannerConfig?.adUnitId)
            val firstBannerPos: String? = sponsor.bannerConfig?.firstBannerTargetingPos
            return if (adUnitId == null || firstBannerPos == null) null else BannerConfigDataModelImpl(trackingName, adUnitId, firstBannerPos, context)
        }

        /**
         * Null data gives null; otherwise every placeholder is replaced, language first, so
         * "a/{language}/{adUnitId}" with language "en" and id "top" becomes "a/en/top".
         */
        private fun languageBannerId(format: String, data: String?): String? {
            return data?.let {
                format
                    .replace(LANGUAGE, LanguageHelper.getBannerLanguage())
                    .replace(AD_UNIT_ID, it)
            }
        }
    }
}

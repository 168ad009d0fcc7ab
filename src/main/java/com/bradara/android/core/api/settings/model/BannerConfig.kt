/*
 * Holds an ad unit id format and a list of per-article banner configs. The internal articleConfig
 * is read through getArticleConfig, which passes it to Validator.buildValidList.
 */
package com.bradara.android.core.api.settings.model

import com.squareup.moshi.JsonClass
import com.bradara.android.core.api.validation.Validatable
import com.bradara.android.core.api.validation.Validator

@JsonClass(generateAdapter = true)
data class BannerConfig(
		val adUnitIdFormat: String? = null,
		internal val articleConfig: List<ArticleBannerConfig>? = null) : Validatable {
    fun getArticleConfig(): List<ArticleBannerConfig> = Validator.buildValidList(articleConfig)
    override fun isValid() = Validator.nonEmpty(adUnitIdFormat)
}

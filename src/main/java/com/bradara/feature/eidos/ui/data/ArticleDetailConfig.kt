/*
 * Ad settings for an article detail: optional competition id, hide flag and optional banner model.
 */
package com.bradara.feature.eidos.ui.data

import com.bradara.feature.core.ads.models.AdBannerModel

data class ArticleDetailConfig(
    val competitionIdForAdBanner: String?,
    val hideAdBanner: Boolean,
    val adBannerModel: AdBannerModel?
)

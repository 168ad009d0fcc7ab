/*
 * Article item that wraps an ad banner model with a competition id.
 */
package com.bradara.feature.eidos.ui.data

import com.bradara.feature.core.ads.models.IAdBannerModel

data class AdItem(
    val adViewModel: IAdBannerModel,
    val competitionId: String
) : ArticleItem()

package com.bradara.feature.draw.procedure

import com.bradara.feature.core.ads.models.IAdBannerModel
import com.bradara.feature.core.navigation.ArticleDetailParams

/**
 * Holds what a successful procedure load yields: the article parameters and an optional ad banner
 * model.
 */
data class DrawProcedureScreenState(
    val params: ArticleDetailParams,
    val adViewModel: IAdBannerModel?
)

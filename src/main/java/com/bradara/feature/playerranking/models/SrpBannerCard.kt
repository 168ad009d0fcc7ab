/*
 * Wraps an ad banner model so it can sit in the player ranking item list.
 */
package com.bradara.feature.playerranking.models

import com.bradara.ucl.ui.playerranking.data.PlayerRankingItem
import com.bradara.feature.core.ads.models.IAdBannerModel

data class SrpBannerCard(
    val adViewModel: IAdBannerModel,
) : PlayerRankingItem

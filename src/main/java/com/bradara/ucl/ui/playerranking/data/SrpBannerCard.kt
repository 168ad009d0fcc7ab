/*
 * Wraps an ad view model as a ranking list item.
 */
package com.bradara.ucl.ui.playerranking.data

import com.bradara.android.core.ui.view.ad.UefaAdViewModel

data class SrpBannerCard(val adViewModel: UefaAdViewModel) : PlayerRankingItem

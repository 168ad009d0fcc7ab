/*
 * Wraps a sponsor bar view model as a ranking list item.
 */
package com.bradara.ucl.ui.playerranking.data

import com.bradara.android.core.ui.view.sponsor.SponsorBarViewModel

data class SponsorSrpCard(val srpModel: SponsorBarViewModel) : PlayerRankingItem

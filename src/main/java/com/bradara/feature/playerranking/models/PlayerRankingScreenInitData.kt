/*
 * Holds the inputs needed to open the player ranking screen. It carries the competition and its
 * identifiers, the season, the logo URL format used for club badges, and optional sponsor and ad
 * banner settings.
 */
package com.bradara.feature.playerranking.models

import com.bradara.android.core.component.ui.compose.sponsorbar.SponsorBarComponentData
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.core.ads.models.IAdBannerModel

data class PlayerRankingScreenInitData(
    val competition: Competition,
    val competitionId: String,
    val competitionCode: String,
    val seasonYear: String,
    val logoUrlFormat: String?,
    val sponsorName: String?,
    val sponsorBarComponentData: SponsorBarComponentData?,
    val bannerConfig: IAdBannerModel?,
)

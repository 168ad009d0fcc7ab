package com.bradara.android.core.ui.matchdetail.eidosliveblog

import com.bradara.android.core.component.data.statistics.StatisticDataModel
import com.bradara.feature.core.ads.models.Sponsor
import com.bradara.feature.match.ui.data.legacy.PlayerOfTheMatchModelImpl
import com.bradara.features.eidos.api.models.legacy.Article

/**
 * The player-of-the-match item of a match's live blog: the match's player of the match, the POTM
 * sponsor's config (null without a sponsor), the article on the pick and the player's statistics
 * in the match (empty when they could not be loaded).
 */
data class PlayerOfTheMatchLiveBlogItem(
    val potm: PlayerOfTheMatchModelImpl,
    val sponsorConfig: Sponsor.Config?,
    val article: Article,
    val statistics: List<StatisticDataModel>,
)

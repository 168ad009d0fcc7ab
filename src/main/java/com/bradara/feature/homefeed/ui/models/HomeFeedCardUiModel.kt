package com.bradara.feature.homefeed.ui.models

import com.bradara.feature.common.datamodels.competition.Competition
import java.util.UUID

/**
 * Base of every card the home feed shows. relevancyCompetition is the competition the card is
 * about; only cards that belong to no competition (leaderboard banners, the sponsors footer) pass
 * null.
 */
sealed class HomeFeedCardUiModel(open val relevancyCompetition: Competition?) {
    /**
     * The card's key in the feed list: drawn anew for each card instance, so no two cards share it.
     */
    val _cardId: String = UUID.randomUUID().toString()
}

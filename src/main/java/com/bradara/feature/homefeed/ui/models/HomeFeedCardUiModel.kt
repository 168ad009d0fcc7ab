package com.bradara.feature.homefeed.ui.models

import com.bradara.feature.common.datamodels.competition.Competition

/**
 * Base of every card the home feed shows. relevancyCompetition is the competition the card is
 * about; only cards that belong to no competition (leaderboard banners, the sponsors footer) pass
 * null.
 */
sealed class HomeFeedCardUiModel(open val relevancyCompetition: Competition?)

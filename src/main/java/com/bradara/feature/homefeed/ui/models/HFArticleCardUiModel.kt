/*
 * Wraps an ArticleCardUiModel so that an article card can sit in the home feed with its
 * competition.
 */
package com.bradara.feature.homefeed.ui.models

import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.eidos.ui.components.card.ArticleCardUiModel

data class HFArticleCardUiModel(
    override val relevancyCompetition: Competition,
    val articleCardUiModel: ArticleCardUiModel
) : HomeFeedCardUiModel(relevancyCompetition)

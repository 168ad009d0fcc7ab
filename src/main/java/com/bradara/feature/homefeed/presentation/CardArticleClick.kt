/*
 * Handles a tap on a home-feed article card by recording a card-selection tracking event and then
 * opening the article detail screen through the view model's opener service. The class is a
 * no-argument function object, so it can be passed wherever a click callback is expected. It reads
 * the card and the view model only when invoked.
 */
package com.bradara.feature.homefeed.presentation

import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.navigation.ArticleDetailParams
import com.bradara.feature.core.tracking.card.CardTracker
import com.bradara.feature.eidos.tracking.EidosCardsTracking
import com.bradara.feature.homefeed.ui.models.HFArticleCardUiModel
import com.bradara.feature.homefeed.ui.models.HomeFeedCardUiModel

class CardArticleClick(
    private val viewModel: HomeFeedV2ViewModel,
    private val cardUiModel: HomeFeedCardUiModel
) : () -> Unit {
    override fun invoke() {
        // The cast throws ClassCastException unless the card is an HFArticleCardUiModel, so this
        // handler belongs only on article cards.
        val hfArticle = (cardUiModel as HFArticleCardUiModel)
        val relevancyCompetitionId = hfArticle.relevancyCompetition.competitionId
        val articleCardUiModel = hfArticle.articleCardUiModel
        val articleId = articleCardUiModel.id
        val cardTitle = articleCardUiModel.title
        // A null tracking model skips the select event, but navigation below still runs.
        val articleTrackingModel = EidosCardsTracking.buildArticleCardTracking(
            index = null,
            competitionId = relevancyCompetitionId,
            id = articleId,
            title = cardTitle,
            scoreName = articleCardUiModel.subType,
            assetName = articleCardUiModel.sponsorName
        )
        if (articleTrackingModel != null) {
            CardTracker.trackItemSelect(articleTrackingModel)
        }
        // build() may return null, and then no screen is opened.
        ArticleDetailParams.Builder().apply {
            competitionId = relevancyCompetitionId
            // Ticketing articles open by the tickets content's article tag when one is set
            if (articleCardUiModel.isTicketingArticle) {
                hideBanner = true
                val ticketContent = viewModel.rsRepository.getContent(
                    CoreContent.Type.TICKETS,
                    relevancyCompetitionId
                )
                if (ticketContent != null) {
                    // If the tickets content has an articleTag, the detail opens by that tag. If
                    // the content is missing or its tag is null, the card's own article id is used
                    // instead.
                    ticketContent.articleTag?.let { tag = it } ?: let { this.articleId = articleId }
                } else this.articleId = articleId
            } else this.articleId = articleId
        }.build()?.let { viewModel.cardsOpenersService.articleDetailOpener.open(it) }

    }
}

/*
 * Handles the share action on an article card by passing the article model, its relevancy
 * competition and the held Context to the view model's share handler, with no tracking here; a
 * card that is not an HFArticleCardUiModel throws on the cast.
 */
package com.bradara.feature.homefeed.presentation

import android.content.Context
import com.bradara.feature.homefeed.ui.models.HFArticleCardUiModel
import com.bradara.feature.homefeed.ui.models.HomeFeedCardUiModel

class CardArticleShareClick(
    private val viewModel: HomeFeedV2ViewModel,
    private val context: Context,
    private val cardUiModel: HomeFeedCardUiModel
) : () -> Unit {
    override fun invoke() {

        val hfArticle = (cardUiModel as HFArticleCardUiModel)
        val relevancyCompetition = hfArticle.relevancyCompetition
        val articleCardUiModel = hfArticle.articleCardUiModel
        viewModel.onArticleCardShareClicked(
            articleCardUiModel,
            relevancyCompetition,
            context
        )

    }

}

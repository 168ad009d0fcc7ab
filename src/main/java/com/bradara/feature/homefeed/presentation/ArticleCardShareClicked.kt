package com.bradara.feature.homefeed.presentation

import android.content.Context
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.core.tracking.ShareTrackingDefinition
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.utils.share.ShareHelper
import com.bradara.feature.eidos.ui.components.card.ArticleCardUiModel

/**
 * Share article method. Tracks the share and triggers the intent to share an article with the share menu.
 *
 * @param articleCardShare the article card being shared
 * @param competition the competition of the screen from which the share is triggered
 * @param context the context from which the share is triggered (used to start the intent)
 */
fun HomeFeedV2ViewModel.onArticleCardShareClicked(
    articleCardShare: ArticleCardUiModel,
    competition: Competition,
    context: Context,
) {
    // This name replaces the screen-name placeholder in the tracked share name below.
    val trackingNameValue =
        cardsTracking.articleTrackingHelper.buildNewsTracking(
            competition,
            articleCardShare.id,
        )
    // The share is tracked before the chooser opens, so it is recorded even when the user then
    // cancels the chooser.
    GlobalTrackerHelper.Share.trackShare(
        shareDefinition =
            ShareTrackingDefinition(
                label =
                    "Share article - [PLACEHOLDER_SCREEN_NAME]"
                        .replace(
                            "[PLACEHOLDER_SCREEN_NAME]",
                            trackingNameValue,
                        ),
                action = "content",
            ),
    )
    // Title and link are joined by a single space. For example, title "Final" and link "L" give
    // "Final L".
    val shareLink = "${articleCardShare.title} ${articleCardShare.shareLink}"
    val uelShareAppChooser = context.getString(com.bradara.uel.R.string.core_lib_share_app_chooser)
    context.startActivity(
        ShareHelper.createShareIntent(
            shareLink,
            uelShareAppChooser,
        ),
    )
}

/*
 * Handles a tap on an inner carousel card and picks one of three routes from clickAction. A video
 * opens in the player, and an article opens in its detail screen. Any other value hands the view
 * model's link to the link navigation handler. The video and article routes send an item-select
 * tracking event before opening, and the link route sends none.
 */
package dorvavia

import android.view.View
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.eidosliveblog.contentcarousel.ContentCarouselInnerCardViewModelImpl
import com.bradara.feature.core.navigation.ArticleDetailParams
import com.bradara.feature.core.tracking.card.CardTracker
import com.bradara.feature.eidos.video.VideoPlayerParams
import app.network.NetworkHelpers

class ContentCarouselClickListener(
  private val viewModel: ContentCarouselInnerCardViewModelImpl,
  private val clickAction: Int
) : View.OnClickListener {

  override fun onClick(view: View?) {

    when (clickAction) {

      VIDEO_ACTION_TYPE -> {

        // Runs only when the clicked view and its context are both non-null. Otherwise the tap
        // does nothing, not even tracking.
        view?.let {

          view.context?.let {
            viewModel.getCardTrackingModel(null)?.let {
              CardTracker.trackItemSelect(it)
            }

            val videosOpener = UefaCoreConfiguration.get().openers.videosOpener()
            // The competition id comes from the currently switched competition, while the article
            // route takes it from the view model.
            val videoPlayerParams = VideoPlayerParams(
              competitionId = UefaCoreConfiguration.get().switcherCompetition.competitionId,
              videoId = viewModel.contentId,
              isItemSelectEnabled = true,
              isLive = false
            )
            videosOpener.openVideo(videoPlayerParams)
          }
        }
      }

      // This route does not check the view or its context.
      ARTICLE_ACTION_TYPE -> {

        viewModel.getCardTrackingModel(null)?.let {
          CardTracker.trackItemSelect(it)
        }

        val articleDetailParams = ArticleDetailParams.Builder()
          .setArticleId(viewModel.contentId)
          .setCompetitionId(viewModel.competitionId)
          .build()
        val articleOpener = UefaCoreConfiguration.get().openers.articleOpener()
        articleOpener.openArticle(articleDetailParams)
      }

      else -> {

        val linkNavigationHandler = UefaCoreConfiguration.get().linkNavigationHandler
        NetworkHelpers.handleLink(linkNavigationHandler, viewModel.link)
      }
    }
  }

  companion object {
    const val VIDEO_ACTION_TYPE = 0
    const val ARTICLE_ACTION_TYPE = 1
  }
}

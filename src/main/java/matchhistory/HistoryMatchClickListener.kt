/*
 * Handles a tap on a match in the history list. Action HIGHLIGHTS opens the match's highlight
 * videos, and any other value opens the match detail screen. Both routes build an item-select
 * tracking model for the match that differs only in its variant. That model is sent only when it
 * is non-null and the view holder has tracking enabled.
 */
package matchhistory

import android.view.View
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.history.ui.component.viewholder.match.HistoryMatchViewHolder
import com.bradara.android.core.util.CardTrackingModelFactory
import com.bradara.feature.core.navigation.toMatchDetailOpenerData
import com.bradara.feature.core.tracking.card.CardTracker
import com.bradara.feature.core.tracking.card.CardTrackingModel

class HistoryMatchClickListener(
  private val matchWrapper: MatchWrapper,
  private val holder: HistoryMatchViewHolder,
  private val action: Int
) : View.OnClickListener {

  override fun onClick(view: View?) {
    when (action) {
      HIGHLIGHTS -> {

        var cardTrackingModel: CardTrackingModel? = CardTrackingModel.Builder(
          matchWrapper.match.matchId
        )
          .setName("popular match")
          .setCategory("history")
          .setVariant("highlights")
          .setBrand(CardTrackingModelFactory.getCompetition().competitionId)
          .build()

        if (cardTrackingModel != null && holder.trackingEnabled) {
          CardTracker.trackItemSelect(cardTrackingModel)
        }

        // Requires matchWrapper.teaser to be non-null, because the !! throws NullPointerException
        // otherwise, after tracking has already been sent. The season year is passed as a string,
        // and the phase name is null when the match has no round or phase.
        UefaCoreConfiguration.get().openers.videosOpener()
          .openHighlights(
            matchWrapper.match.competitionId,
            matchWrapper.teaser!!,
            matchWrapper.match.seasonYear.toString(),
            matchWrapper.match.round?.competitionPhase?.name
          )
      }

      else -> {
        var cardTrackingModel: CardTrackingModel? = CardTrackingModel.Builder(
          matchWrapper.match.matchId
        )
          .setName("popular match")
          .setCategory("history")
          .setVariant("match detail")
          .setBrand(CardTrackingModelFactory.getCompetition().competitionId)
          .build()
        // Here the screen opens before the tracking event is sent, which is the reverse of the
        // highlights route.
        val openers = UefaCoreConfiguration.get().openers
        openers.matchDetailOpener()
          .openMatchDetail(
            matchWrapper.toMatchDetailOpenerData(
              isTba = true,
              addMatch = null
            )
          )

        if (cardTrackingModel != null && holder.trackingEnabled) {
          CardTracker.trackItemSelect(cardTrackingModel)
        }
      }
    }
  }

  companion object {
    const val HIGHLIGHTS = 0
  }
}

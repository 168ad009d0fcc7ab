/*
 * Builds history-screen view models from raw inputs: an all-seasons card from season picker items,
 * a video carousel card from feed teasers, and match view models from wrapped matches. Both card
 * builders return null when their input fails a check, such as an empty list, an empty title or
 * too few videos, so callers can leave the card out. The match mapper has no such check; it drops
 * only null entries.
 */
package com.bradara.android.core.history.ui.helper

import android.content.Context
import android.text.TextUtils
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.history.ui.component.view.viewmodel.HistorySeasonsPickerItemViewModel
import com.bradara.android.core.history.ui.component.view.viewmodel.implementation.HistoryAllSeasonsCardImpl
import com.bradara.android.core.history.ui.component.view.viewmodel.implementation.HistoryMatchImpl
import com.bradara.android.core.history.ui.component.view.viewmodel.implementation.HistoryVideoCarouselCardViewModelImpl
import com.bradara.android.core.history.ui.component.viewholder.match.HistoryMatchViewHolder
import com.bradara.android.core.history.ui.component.viewholder.match.HistoryMatchViewStyle
import com.bradara.android.core.ui.component.smallvideocard.SmallVideoCardViewModelImpl
import com.bradara.feature.common.datamodels.general.FeedItemTeaser
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.features.eidos.api.models.ContentTeaser
import com.bradara.android.core.rest.mediaaccess.model.MediaAccessRights
import com.bradara.uel.R
import java.text.SimpleDateFormat

object HistoryMapperHelper {

    private val sdFormat = SimpleDateFormat("d MMM yyyy", LanguageHelper.getLocale())

    /**
     * The title is the decade string formatted with year. The result is null if there are no
     * picker items or the string resolves empty. The list is copied into a new ArrayList, so later
     * changes to the caller's list do not reach the card.
     */
    fun buildAllSeasonsCard(year: Int, context: Context, feedItemTeasers: List<HistorySeasonsPickerItemViewModel>): HistoryAllSeasonsCardImpl? {
        val title = context.getString(R.string.core_History_SeasonPicker_Decade_Title, year)
        val isValid = feedItemTeasers.isNotEmpty() && !TextUtils.isEmpty(title)

        return if (!isValid) {
            null
        } else {
            HistoryAllSeasonsCardImpl(title, ArrayList(feedItemTeasers))
        }
    }

    fun buildVideoCarousel(
        title: String,
        subtitle: String?,
        feedItemTeasers: List<*>,
        trackingValue: String?
    ): HistoryVideoCarouselCardViewModelImpl? {
        // Teasers are converted to ContentTeaser, and any null entries from the conversion are
        // dropped before cards are built.
        val contentTeasers: List<ContentTeaser> = ContentTeaser.fromList(feedItemTeasers).filterNotNull()

        val videoCards: ArrayList<SmallVideoCardViewModelImpl> = ArrayList(contentTeasers.size)
        for (contentTeaser in contentTeasers) {
            // Each card gets the shared carousel title, its own teaser, the whole teaser list and
            // the same padding dimension.
            videoCards.add(SmallVideoCardViewModelImpl(title, contentTeaser, contentTeasers, R.dimen.history_video_carousel_item_title_padding_left_right_bottom))
        }

        // At least three cards are required. For example, two convertible teasers give null, while
        // three give a carousel.
        val isValid = videoCards.size >= 3 && !TextUtils.isEmpty(title)

        return if (!isValid) {
            null
        } else {
            // A null subtitle is passed on as an empty string.
            HistoryVideoCarouselCardViewModelImpl(title, trackingValue, subtitle.orEmpty(), videoCards)
        }
    }

    /**
     * Null wrappers are skipped and the input order is kept. Each non-null wrapper is changed in
     * place, because its access rights are overwritten before wrapping, so the caller's objects
     * see the change too.
     */
    fun mapMatches(
        matches: List<MatchWrapper?>,
        style: HistoryMatchViewStyle?,
        topTitleDisplayType: HistoryMatchViewHolder.TopTitleDisplayType
    ): ArrayList<HistoryMatchImpl> {
        val historyMatches = ArrayList<HistoryMatchImpl>()

        for (match in matches) {
            val historyMatchViewModel = match?.let {
                // history matches are always treated as freely available
                it.mediaAccessRights = MediaAccessRights(MediaAccessRights.Status.AVAILABLE)
                HistoryMatchImpl(it, style, topTitleDisplayType)
            }
            historyMatchViewModel?.let {
                historyMatches.add(it)
            }
        }

        return historyMatches
    }
}

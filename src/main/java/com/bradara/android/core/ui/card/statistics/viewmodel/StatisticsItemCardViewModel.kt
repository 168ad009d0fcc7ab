package com.bradara.android.core.ui.card.statistics.viewmodel

import androidx.annotation.StringRes
import com.bradara.android.core.rest.model.Statistic

/**
 * One page of a statistics card: a title over its rows, with an optional show-more link.
 */
interface StatisticsItemCardViewModel {
    val title: String?
    val rows: List<StatisticsItemRowViewModel>
    val statisticType: Statistic.Type?

    /** Whether the first row is shown larger than the others. */
    val highlightFirst: Boolean

    /** The label of the show-more link, or null when the card has none. */
    @get:StringRes
    val showMoreText: Int?

    fun onShowMoreClick()

    /** Told when the whole card is tapped; null when the card does not react to taps. */
    val statisticsListener: StatisticsListener?

    /** Notes that the card has been seen. */
    fun markShown()

    /** Notes that the card has been tapped. */
    fun markClicked()

    interface StatisticsListener {
        fun onCardClicked()
    }
}

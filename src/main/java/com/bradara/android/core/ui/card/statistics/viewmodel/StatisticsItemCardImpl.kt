/*
 * Holds one statistics card's rows, title and highlight flag, and records whether the card was
 * shown and tapped. The show-more label and onShowMoreClick both depend on the same optional
 * listener. A card built without one has no link and ignores the call. Instances come only from
 * create.
 */
package com.bradara.android.core.ui.card.statistics.viewmodel

import com.bradara.android.core.rest.model.Statistic
import com.bradara.android.core.ui.card.statistics.datahelper.StatisticsInnerCardConfig
import com.bradara.android.core.ui.card.statistics.datahelper.StatisticsInnerCardListener
import com.bradara.uel.R

/**
 * A card shows its show-more link only when it has a listener for it; the link reports the card
 * type and the statistic of the card.
 */
class StatisticsItemCardImpl private constructor(
    override val rows: List<StatisticsItemRowViewModel>,
    override val title: String?,
    private val ctaClickListener: StatisticsInnerCardListener?,
    override val highlightFirst: Boolean,
    override val statisticType: Statistic.Type?,
    private val cardType: StatisticsInnerCardConfig.CardType?,
) : StatisticsItemCardViewModel {

    /**
     * The label is non-null exactly when the listener is, so a visible link has a receiver.
     */
    override val showMoreText: Int? = if (ctaClickListener != null) R.string.stats_hub_view_all else null

    /**
     * This card has no whole-card tap handler; only the show-more link reacts.
     */
    override val statisticsListener: StatisticsItemCardViewModel.StatisticsListener? = null

    /** Whether the card has been seen, and tapped. */
    var isShown: Boolean = false
        /**
         * Only markShown and markClicked change these flags, and only to true; nothing resets
         * them.
         */
        private set
    var isClicked: Boolean = false
        private set

    override fun markShown() {
        isShown = true
    }

    override fun markClicked() {
        isClicked = true
    }

    override fun onShowMoreClick() {
        // A missing card type is reported as NONE, because the listener's card type parameter is
        // non-null.
        ctaClickListener?.onStatisticsCTAClick(cardType ?: StatisticsInnerCardConfig.CardType.NONE, statisticType)
    }

    companion object {
        @JvmStatic
        fun create(
            rows: List<StatisticsItemRowViewModel>,
            title: String?,
            ctaClickListener: StatisticsInnerCardListener?,
            highlightFirst: Boolean,
            statisticType: Statistic.Type?,
            cardType: StatisticsInnerCardConfig.CardType?,
        ): StatisticsItemCardImpl =
            StatisticsItemCardImpl(rows, title, ctaClickListener, highlightFirst, statisticType, cardType)
    }
}

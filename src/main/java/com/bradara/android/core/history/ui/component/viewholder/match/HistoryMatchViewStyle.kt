package com.bradara.android.core.history.ui.component.viewholder.match

/**
 * How a match card is drawn: on its own, or as a row inside another card.
 */
interface HistoryMatchViewStyle {
    /** True when the card draws the outline that sets it apart inside an enclosing card. */
    fun displayInnerBorder(): Boolean
}

/** A match card that stands on its own in the list; its background sets it apart. */
object HistoryMatchViewStandaloneCardStyle : HistoryMatchViewStyle {
    override fun displayInnerBorder(): Boolean = false
}

/** A match card inside another card, set apart by its outline. */
object HistoryMatchViewInnerCardStyle : HistoryMatchViewStyle {
    override fun displayInnerBorder(): Boolean = true
}

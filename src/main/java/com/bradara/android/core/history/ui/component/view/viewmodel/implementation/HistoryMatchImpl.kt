/*
 * Wraps a match teaser with an optional card style and the kind of top title for history match
 * cards.
 */
package com.bradara.android.core.history.ui.component.view.viewmodel.implementation

import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.history.ui.component.view.viewmodel.HistoryMatchViewModel
import com.bradara.android.core.history.ui.component.viewholder.match.HistoryMatchViewHolder
import com.bradara.android.core.history.ui.component.viewholder.match.HistoryMatchViewStandaloneCardStyle
import com.bradara.android.core.history.ui.component.viewholder.match.HistoryMatchViewStyle

/**
 * Without a style the match is shown as a card of its own.
 */
class HistoryMatchImpl(
    override val matchTeaser: MatchWrapper,
    private val style: HistoryMatchViewStyle?,
    override val topTitleDisplyaType: HistoryMatchViewHolder.TopTitleDisplayType,
) : HistoryMatchViewModel {
    /**
     * style() therefore never returns null. The fallback is resolved on each call rather than
     * stored.
     */
    override fun style(): HistoryMatchViewStyle = style ?: HistoryMatchViewStandaloneCardStyle
}

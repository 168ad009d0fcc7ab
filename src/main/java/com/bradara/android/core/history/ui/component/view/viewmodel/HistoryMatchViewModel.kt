package com.bradara.android.core.history.ui.component.view.viewmodel

import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.history.ui.component.viewholder.match.HistoryMatchViewHolder
import com.bradara.android.core.history.ui.component.viewholder.match.HistoryMatchViewStyle

/**
 * A past match as a history card shows it.
 */
interface HistoryMatchViewModel {
    val matchTeaser: MatchWrapper

    /** What the line above the teams tells (season, round, leg or nothing). */
    val topTitleDisplyaType: HistoryMatchViewHolder.TopTitleDisplayType

    fun style(): HistoryMatchViewStyle
}

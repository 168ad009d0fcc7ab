package com.bradara.android.core.history.ui.component.view.viewmodel

import com.bradara.feature.core.loader.ImageLoader

/**
 * One team's row of a standings table.
 */
interface HistoryStandingsInnerCardItemViewModel {
    val index: Int
    val imageLoader: ImageLoader
    val teamName: String
    val points: Int
    val goalDifference: Int
    val matchesPlayed: Int
}

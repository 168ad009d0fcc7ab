/*
 * Carries one standings row: position index, team name, points, goal difference, matches played,
 * and the image loader used for that row, all fixed at construction.
 */
package com.bradara.android.core.history.ui.component.view.viewmodel.implementation

import com.bradara.android.core.history.ui.component.view.viewmodel.HistoryStandingsInnerCardItemViewModel
import com.bradara.feature.core.loader.ImageLoader

class HistoryStandingsInnerCardItemImpl(
    override val index: Int,
    override val imageLoader: ImageLoader,
    override val teamName: String,
    override val points: Int,
    override val goalDifference: Int,
    override val matchesPlayed: Int
) : HistoryStandingsInnerCardItemViewModel {

    companion object {
    }
}

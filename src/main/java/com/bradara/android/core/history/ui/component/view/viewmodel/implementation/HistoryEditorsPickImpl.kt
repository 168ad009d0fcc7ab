/*
 * Pairs a feed teaser and a subtitle with a fixed color for the editor's pick view model.
 */
package com.bradara.android.core.history.ui.component.view.viewmodel.implementation

import com.bradara.android.core.history.ui.component.view.viewmodel.HistoryEditorsPickViewModel
import com.bradara.feature.common.datamodels.general.FeedItemTeaser
import com.bradara.uel.R

class HistoryEditorsPickImpl(override val teaser: FeedItemTeaser, override val subtitle: String) :
    HistoryEditorsPickViewModel {
    override val color: Int

    companion object {
    }

    /**
     * The color is an Android color resource id, not a resolved ARGB value, so views must resolve
     * it through resources before drawing.
     */
    init {
        color = R.color.vibrant_blue
    }
}

/*
 * Describes an editor's pick entry on the history screen: a color value, a subtitle line and the
 * feed teaser it shows.
 */
package com.bradara.android.core.history.ui.component.view.viewmodel

import com.bradara.feature.common.datamodels.general.FeedItemTeaser

interface HistoryEditorsPickViewModel {
    val color: Int

    val subtitle: String

    val teaser: FeedItemTeaser
}

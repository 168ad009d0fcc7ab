/*
 * Bundles what the match header shows: info, unit data, key events, optional streaming, tabs and
 * an optional bell icon.
 */
package com.bradara.feature.match.ui.match.center.models

import com.bradara.feature.match.ui.data.MatchUnitUiModel

data class MatchHeaderUiModel(
    val matchInfoModel: MatchInfoUiModel,
    val matchUnitDataModel: MatchUnitUiModel,
    val matchKeyEvents: List<KeyEventsUiModel>,
    val streamingUiModel: StreamingUiModel?,
    val selectedTab: TabUiModel,
    val availableTabs: List<TabUiModel>,
    val bellIconResId: Int?,
) {
    /**
     * False when streamingUiModel is null or holds no YouTube entries.
     */
    val hasYoutubeStream: Boolean
        get() = streamingUiModel
            ?.videos
            ?.filterIsInstance<YoutubeStreamUiModel>()
            .orEmpty()
            .isNotEmpty()
}

package com.bradara.feature.match.ui.data

/**
 * onClick takes Unit, so callers invoke it as onClick(Unit).
 */
data class WatchHighlightsFooterData(
    val streamUrl: String?,
    val videoId: String?,
    val videoThumbnailUrl: String?,
    val onClick: (Unit) -> Unit,
    val text: String
) : BaseMatchUnitFooterData()

package com.bradara.feature.match.ui.data

import android.content.Context

/**
 * onClick takes the Context of the tap.
 */
data class WatchHighlightsFooterData(
    val streamUrl: String?,
    val videoId: String?,
    val videoThumbnailUrl: String?,
    val onClick: (Context) -> Unit,
    val text: String
) : BaseMatchUnitFooterData()

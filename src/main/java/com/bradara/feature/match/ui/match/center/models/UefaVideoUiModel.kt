/*
 * A header video entry backed by a VideoHeaderModel, one MatchHeaderVideoUiModel subtype.
 */
package com.bradara.feature.match.ui.match.center.models

import com.bradara.android.videoplayer.ui.compose.data.VideoHeaderModel

data class UefaVideoUiModel(
    val videoHeaderModel: VideoHeaderModel,
): MatchHeaderVideoUiModel()

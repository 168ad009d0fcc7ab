/*
 * Video variant of DrawDetailHeaderType: a VideoHeaderModel plus the draw's name, id and
 * competition code.
 */
package com.bradara.feature.draw.ui.models

import com.bradara.android.videoplayer.ui.compose.data.VideoHeaderModel

data class DrawDetailHeaderVideo(
    val videoHeaderModel: VideoHeaderModel,
    val drawName: String,
    val drawId: String,
    val competitionCode: String
) : DrawDetailHeaderType()

/*
 * Success payload for the videos screen: the cards to list, in order.
 */
package com.bradara.feature.playerranking.subscreens.videos

import com.bradara.android.core.component.ui.compose.video.VideoCardModel

data class PlayerRankingVideosScreenState(
    val videos: List<VideoCardModel>
)

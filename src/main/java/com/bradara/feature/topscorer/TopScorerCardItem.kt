/*
 * Holds one top-scorer list entry: the scorer, an optional video card with its click callback, the
 * rank, and layout flags.
 */
package com.bradara.feature.topscorer

import com.bradara.feature.eidos.ui.data.VideoCardUiModel

data class TopScorerCardItem(
    val topScorer: TopScorerUiModel,
    val topScorerVideoCardUiModel: VideoCardUiModel?,
    val onVideoCardClicked: () -> Unit,
    val imageUrl: String?,
    val rank: Int,
    val isFullCard: Boolean,
    val addDivider: Boolean,
    val isVideoCard: Boolean
) : TopScorerItem()

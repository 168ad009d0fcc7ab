package com.bradara.feature.pollgames.ui.models

import com.bradara.android.videoplayer.VideoAsset

/**
 * One page of the poll games pager: a nominee of a poll, the intro page of a poll (with its own
 * [videoAsset]) or the empty page at the end.
 */
data class PageModel(
    val id: String,
    val pollInfo: PollInfo,
    val isLastPage: Boolean,
    val nomineeInfo: NomineeInfo,
    val videoAsset: VideoAsset? = null,
    val isEmptyPage: Boolean = false,
)

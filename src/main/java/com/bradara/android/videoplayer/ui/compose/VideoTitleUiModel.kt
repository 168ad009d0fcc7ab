/*
 * Carries the title text and optional login button settings for VideoViewTitleComponent, where the
 * button needs both showLoginButton and an icon.
 */
package com.bradara.android.videoplayer.ui.compose

import androidx.annotation.DrawableRes

data class VideoTitleUiModel(
    val title: String,
    val titleMaxLines: Int,
    val showLoginButton: Boolean,
    @DrawableRes
    val loginButtonIcon: Int?,
    val loginButtonClick: (() -> Unit)? = null
)

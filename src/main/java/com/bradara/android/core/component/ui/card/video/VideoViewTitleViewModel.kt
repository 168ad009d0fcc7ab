/*
 * Immutable display data for VideoViewTitleComponent; the defaults give a two-line title and no
 * login button.
 */
package com.bradara.android.core.component.ui.card.video

import androidx.annotation.DrawableRes

data class VideoViewTitleViewModel(
    val title: String,
    val titleMaxLines: Int = 2,
    val showLoginButton: Boolean = false,
    @DrawableRes val loginButtonIcon: Int? = null,
    val loginButtonClick: () -> Unit = {}
)

package com.bradara.feature.pollgames.ui.models

import androidx.annotation.ColorInt
import androidx.annotation.StringRes

/**
 * The label that tells whether a poll is open or closed: its text and colour.
 */
data class PollgamesStatusLabelUiModel(
    @StringRes val textRes: Int,
    @ColorInt val color: Int,
)

package com.bradara.feature.pollgames.ui.models

import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The label that tells whether a poll is open or closed: its text and colour.
 */
@Parcelize
data class PollgamesStatusLabelUiModel(
    @StringRes val textRes: Int,
    @ColorInt val color: Int,
) : Parcelable

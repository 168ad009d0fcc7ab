package com.bradara.android.core.component.ui.compose.competition

import androidx.annotation.DrawableRes

/**
 * One competition in the competition switcher: its id, logo and name.
 */
data class CompetitionItemModel(
    val id: String,
    @DrawableRes val iconRes: Int,
    val title: String,
)

package com.bradara.android.core.component.ui.compose.competition

import androidx.annotation.DrawableRes

/**
 * One chip of the competition filter: the value reported when it is picked, its label, and the
 * icon shown when it is not selected and when it is.
 */
data class CompetitionFilterModel(
    val value: String,
    @DrawableRes val icon: Int? = null,
    @DrawableRes val selectedIcon: Int? = null,
    val label: String,
)

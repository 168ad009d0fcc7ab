package com.bradara.gaminghub.predictor.core.screens.dialogs

import androidx.annotation.StringRes

import com.bradara.gaminghub.predictor.core.util.Screen

/**
 * Configuration for a league action dialog.
 */
data class LeagueActionData(
    @StringRes val title: Int,
    @StringRes val hint: Int,
    @StringRes val button: Int,
    val screen: Screen,
    val onClick: (name: String, action: () -> Unit) -> Unit,
)

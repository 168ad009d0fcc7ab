/*
 * Bundles a code and a screen with join and dismiss callbacks for a dialog.
 */
package com.bradara.gaminghub.predictor.core.screens.dialogs

import com.bradara.gaminghub.predictor.core.util.Screen

data class LeagueJoinData(
    val code: String,
    val screen: Screen,
    val onJoin: (String) -> Unit,
    val onDismiss: () -> Unit
)

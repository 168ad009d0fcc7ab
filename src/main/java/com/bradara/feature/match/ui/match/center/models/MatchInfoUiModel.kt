/*
 * Match date with optional round and leg labels.
 */
package com.bradara.feature.match.ui.match.center.models

data class MatchInfoUiModel(
    val matchDate: String,
    val round: String?,
    val leg: String?,
)

/*
 * Pairs a match id string with a MatchUnitUiModel in a single value.
 */
package com.bradara.feature.homefeed.presentation.config

import com.bradara.feature.match.ui.data.MatchUnitUiModel

data class HFMatchSubscription(
    val matchId: String,
    val matchUnitUiModel: MatchUnitUiModel,
)

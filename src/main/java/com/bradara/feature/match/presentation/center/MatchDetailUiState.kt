/*
 * Holds a match detail screen's state: an untyped match value and its header.
 */
package com.bradara.feature.match.presentation.center

import com.bradara.feature.match.ui.match.center.models.MatchHeaderUiModel

data class MatchDetailUiState(
    val matchWrapper: Any,
    val matchHeader: MatchHeaderUiModel,
)
